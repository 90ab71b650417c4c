/*
 * Fills an all-courses fragment's injected fields: the parent fragment's injector runs first, then
 * the Gson instance, application, shared preferences, web service helper and event bus are each
 * taken from their providers. The providers are fixed at construction, reached through the
 * constructor or create, and each injectMembers call asks every provider once.
 */
package com.dravanex.golearningbus.feature.allcourses;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dravanex.golearningbus.SalesUApplication;
import com.dravanex.golearningbus.view.LoadDataFragment;
import com.dravanex.golearningbus.webservice_helper.WebServiceHelper;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class AllCoursesFragment_MembersInjector implements MembersInjector<AllCoursesFragment> {
  /**
   * Injector for the parent fragment type, run before this class's own assignments.
   */
  private final MembersInjector<LoadDataFragment> supertypeInjector;
  private final Provider<Gson> mGsonProvider;
  private final Provider<SalesUApplication> mGlobalAppProvider;
  private final Provider<SharedPreferences> mSharedPreferenceProvider;
  private final Provider<WebServiceHelper> mWebServiceHelperProvider;
  private final Provider<EventBus> mEventBusProvider;

  public AllCoursesFragment_MembersInjector(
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
  public void injectMembers(AllCoursesFragment instance) {
    // A null target fails before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so the five assignments below replace any same field the parent injector set.
    supertypeInjector.injectMembers(instance);
    // Whether get returns a shared or a new object depends on how each provider was built.
    instance.mGson = mGsonProvider.get();
    instance.mGlobalApp = mGlobalAppProvider.get();
    instance.mSharedPreference = mSharedPreferenceProvider.get();
    instance.mWebServiceHelper = mWebServiceHelperProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor and returning the instance typed
   * as the interface.
   */
  public static MembersInjector<AllCoursesFragment> create(
      MembersInjector<LoadDataFragment> supertypeInjector,
      Provider<Gson> mGsonProvider,
      Provider<SalesUApplication> mGlobalAppProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider,
      Provider<WebServiceHelper> mWebServiceHelperProvider,
      Provider<EventBus> mEventBusProvider) {
    return new AllCoursesFragment_MembersInjector(
        supertypeInjector, mGsonProvider, mGlobalAppProvider, mSharedPreferenceProvider, mWebServiceHelperProvider, mEventBusProvider);
  }
}
