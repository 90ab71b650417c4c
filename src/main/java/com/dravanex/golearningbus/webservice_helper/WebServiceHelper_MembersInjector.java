/*
 * Sets a WebServiceHelper's shared preferences from a single provider whenever injectMembers is
 * called; create wraps that provider in a new injector.
 */
package com.dravanex.golearningbus.webservice_helper;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebServiceHelper_MembersInjector implements MembersInjector<WebServiceHelper> {
  private final Provider<SharedPreferences> mSharedPreferenceProvider;

  public WebServiceHelper_MembersInjector(
      Provider<SharedPreferences> mSharedPreferenceProvider) {
    this.mSharedPreferenceProvider = mSharedPreferenceProvider;
  }

  @Override
  public void injectMembers(WebServiceHelper instance) {
    // A null instance throws with a fixed message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so injecting the same helper twice reassigns the field.
    instance.mSharedPreference = mSharedPreferenceProvider.get();
  }

  public static MembersInjector<WebServiceHelper> create(
      Provider<SharedPreferences> mSharedPreferenceProvider) {
    return new WebServiceHelper_MembersInjector(mSharedPreferenceProvider);
  }
}
