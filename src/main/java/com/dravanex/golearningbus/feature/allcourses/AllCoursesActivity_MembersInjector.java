/*
 * Fills an all-courses activity's injected fields: first whatever the base activity's injector
 * sets, then the application object and the shared preferences from their providers. The providers
 * are fixed at construction, through the constructor or create, and are read on each injectMembers
 * call.
 */
package com.dravanex.golearningbus.feature.allcourses;

import android.content.SharedPreferences;

import com.dravanex.golearningbus.SalesUApplication;
import com.dravanex.golearningbus.view.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCoursesActivity_MembersInjector implements MembersInjector<AllCoursesActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SalesUApplication> mGlobalAppProvider;
  private final Provider<SharedPreferences> mSharedPreferenceProvider;

  public AllCoursesActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SalesUApplication> mGlobalAppProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mGlobalAppProvider = mGlobalAppProvider;
    this.mSharedPreferenceProvider = mSharedPreferenceProvider;
  }

  @Override
  public void injectMembers(AllCoursesActivity instance) {
    // Fails fast on null, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, so the two assignments below win if the base injector also sets
    // either field.
    supertypeInjector.injectMembers(instance);
    instance.mGlobalApp = mGlobalAppProvider.get();
    instance.mSharedPreference = mSharedPreferenceProvider.get();
  }

  public static MembersInjector<AllCoursesActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SalesUApplication> mGlobalAppProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider) {
    return new AllCoursesActivity_MembersInjector(
        supertypeInjector, mGlobalAppProvider, mSharedPreferenceProvider);
  }
}
