/*
 * Dagger member injector for the favourites fragment. It holds one Provider for each injected
 * field declared in the fragment, plus the injector for LoadDataFragment. injectMembers fills the
 * base class's fields first and then sets the five fields from their providers. create is a static
 * factory that simply forwards to the constructor.
 */
package com.dravanex.golearningbus.feature.favourites;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dravanex.golearningbus.SalesUApplication;
import com.dravanex.golearningbus.view.LoadDataFragment;
import com.dravanex.golearningbus.webservice_helper.WebServiceHelper;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class FavouritesCoursesFragment_MembersInjector implements MembersInjector<FavouritesCoursesFragment> {
  private final MembersInjector<LoadDataFragment> supertypeInjector;
  private final Provider<Gson> mGsonProvider;
  private final Provider<SalesUApplication> mGlobalAppProvider;
  private final Provider<SharedPreferences> mSharedPreferenceProvider;
  private final Provider<WebServiceHelper> mWebServiceHelperProvider;
  private final Provider<EventBus> mEventBusProvider;

  public FavouritesCoursesFragment_MembersInjector(
      MembersInjector<LoadDataFragment> supertypeInjector,
      Provider<Gson> mGsonProvider,
      Provider<SalesUApplication> mGlobalAppProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider,
      Provider<WebServiceHelper> mWebServiceHelperProvider,
      Provider<EventBus> mEventBusProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mGsonProvider = mGsonProvider;
    this.mGlobalAppProvider = mGlobalAppProvider;
    this.mSharedPreferenceProvider = mSharedPreferenceProvider;
    this.mWebServiceHelperProvider = mWebServiceHelperProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public void injectMembers(FavouritesCoursesFragment instance) {  
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected first, so the fields below are set afterwards.
    supertypeInjector.injectMembers(instance);
    // get is called on each injection; whether it returns a shared instance or a new one depends
    // on how the provider's binding is scoped.
    instance.mGson = mGsonProvider.get();
    instance.mGlobalApp = mGlobalAppProvider.get();
    instance.mSharedPreference = mSharedPreferenceProvider.get();
    instance.mWebServiceHelper = mWebServiceHelperProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  public static MembersInjector<FavouritesCoursesFragment> create(
      MembersInjector<LoadDataFragment> supertypeInjector,
      Provider<Gson> mGsonProvider,
      Provider<SalesUApplication> mGlobalAppProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider,
      Provider<WebServiceHelper> mWebServiceHelperProvider,
      Provider<EventBus> mEventBusProvider) {  
      return new FavouritesCoursesFragment_MembersInjector(
          supertypeInjector, mGsonProvider, mGlobalAppProvider, mSharedPreferenceProvider, mWebServiceHelperProvider, mEventBusProvider);
  }
}
