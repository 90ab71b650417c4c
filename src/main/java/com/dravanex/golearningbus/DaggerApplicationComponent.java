/*
 * Implements ApplicationComponent. Builder takes the ApplicationModule, the constructor runs
 * initialize once, and initialize wires the providers and members injectors that each inject(...)
 * call reuses. The four module bindings are wrapped in ScopedProvider, so each object is made once
 * per component. WebServiceHelper comes from its own factory and is not wrapped, so nothing here
 * keeps a single WebServiceHelper. Injectors for classes with a superclass receive a no-op
 * injector for that superclass.
 */
package com.dravanex.golearningbus;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dravanex.golearningbus.feature.allcourses.AllCoursesActivity;
import com.dravanex.golearningbus.feature.allcourses.AllCoursesActivity_MembersInjector;
import com.dravanex.golearningbus.feature.allcourses.AllCoursesFragment;
import com.dravanex.golearningbus.feature.allcourses.AllCoursesFragment_MembersInjector;
import com.dravanex.golearningbus.feature.favourites.FavouritesCoursesFragment;
import com.dravanex.golearningbus.feature.favourites.FavouritesCoursesFragment_MembersInjector;
import com.dravanex.golearningbus.feature.writer.WriterFragment;
import com.dravanex.golearningbus.feature.writer.WriterFragment_MembersInjector;
import com.dravanex.golearningbus.navigator.BaseNavigator;
import com.dravanex.golearningbus.navigator.BaseNavigator_MembersInjector;
import com.dravanex.golearningbus.webservice_helper.AsyncRequest;
import com.dravanex.golearningbus.webservice_helper.AsyncRequest_MembersInjector;
import com.dravanex.golearningbus.webservice_helper.WebServiceHelper;
import com.dravanex.golearningbus.webservice_helper.WebServiceHelper_Factory;
import com.dravanex.golearningbus.webservice_helper.WebServiceHelper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Dagger component for ApplicationComponent: singletons come from ScopedProviders over the module's
 * factories, and each inject(...) runs the class's MembersInjector.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These fields are set once by initialize, called from the constructor; the inject methods only
   * read them.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private MembersInjector<SalesUApplication> salesUApplicationMembersInjector;
  private Provider<SalesUApplication> provideApplicationProvider;
  private MembersInjector<AllCoursesActivity> allCoursesActivityMembersInjector;
  private Provider<Gson> provideGsonProvider;
  private Provider<WebServiceHelper> webServiceHelperProvider;
  private Provider<EventBus> provideEventBusProvider;
  private MembersInjector<AllCoursesFragment> allCoursesFragmentMembersInjector;
  private MembersInjector<FavouritesCoursesFragment> favouritesCoursesFragmentMembersInjector;
  private MembersInjector<WriterFragment> writerFragmentMembersInjector;
  private MembersInjector<BaseNavigator> baseNavigatorMembersInjector;
  private MembersInjector<AsyncRequest> asyncRequestMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is set.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw MembersInjector casts on MembersInjectors.noOp() are what need the unchecked
   * suppression.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each injector is given providers created on earlier lines. For example,
    // the preferences provider is built first because the application injector on the next line
    // uses it. Moving a provider below its first use would pass null.
    this.provideSharedPreferencesProvider = ScopedProvider.create(ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule));
    // SalesUApplication's injector fills only its preferences field; the no-op injector covers its
    // superclass, which has nothing to inject.
    this.salesUApplicationMembersInjector = SalesUApplication_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideSharedPreferencesProvider);
    this.provideApplicationProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    this.allCoursesActivityMembersInjector = AllCoursesActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideApplicationProvider, provideSharedPreferencesProvider);
    this.provideGsonProvider = ScopedProvider.create(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));
    // WebServiceHelper has an @Inject constructor, so its factory builds it directly and then runs
    // this members injector to set its SharedPreferences field.
    this.webServiceHelperProvider = WebServiceHelper_Factory.create(WebServiceHelper_MembersInjector.create(provideSharedPreferencesProvider));
    this.provideEventBusProvider = ScopedProvider.create(ApplicationModule_ProvideEventBusFactory.create(builder.applicationModule));
    // Arguments must follow the order each injector's create expects. The two course fragments
    // both get Gson, application, preferences, WebServiceHelper and EventBus.
    this.allCoursesFragmentMembersInjector = AllCoursesFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGsonProvider, provideApplicationProvider, provideSharedPreferencesProvider, webServiceHelperProvider, provideEventBusProvider);
    this.favouritesCoursesFragmentMembersInjector = FavouritesCoursesFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGsonProvider, provideApplicationProvider, provideSharedPreferencesProvider, webServiceHelperProvider, provideEventBusProvider);
    this.writerFragmentMembersInjector = WriterFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideApplicationProvider, webServiceHelperProvider, provideGsonProvider, provideSharedPreferencesProvider, provideEventBusProvider);
    // BaseNavigator extends Object directly, so unlike the others it gets no superclass injector.
    this.baseNavigatorMembersInjector = BaseNavigator_MembersInjector.create(provideApplicationProvider, provideSharedPreferencesProvider);
    // AsyncRequest only needs the WebServiceHelper provider.
    this.asyncRequestMembersInjector = AsyncRequest_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), webServiceHelperProvider);
  }

  /**
   * Each inject method delegates to the injector built in initialize. Calling it again on the same
   * object sets the fields again, with the same instances for the scoped bindings.
   */
  @Override
  public void inject(SalesUApplication application) {
    salesUApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(AllCoursesActivity activity) {
    allCoursesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AllCoursesFragment fragment) {
    allCoursesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FavouritesCoursesFragment fragment) {
    favouritesCoursesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WriterFragment fragment) {
    writerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BaseNavigator navigator) {
    baseNavigatorMembersInjector.injectMembers(navigator);
  }

  @Override
  public void inject(AsyncRequest asyncRequest) {
    asyncRequestMembersInjector.injectMembers(asyncRequest);
  }

  /**
   * Collects the one required module; build refuses to proceed without it.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // Calling build before applicationModule(...) fails here instead of giving every factory a
      // null module.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is refused at once, so the error points at the caller that passed it.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
