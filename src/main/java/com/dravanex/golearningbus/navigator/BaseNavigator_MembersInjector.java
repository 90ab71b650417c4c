/*
 * Sets a BaseNavigator's application and shared-preferences fields from two providers. There is no
 * supertype injector here, so injectMembers fills only these two fields, and create simply
 * forwards to the constructor.
 */
package com.dravanex.golearningbus.navigator;

import android.content.SharedPreferences;

import com.dravanex.golearningbus.SalesUApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNavigator_MembersInjector implements MembersInjector<BaseNavigator> {
  private final Provider<SalesUApplication> mGlobalAppProvider;
  private final Provider<SharedPreferences> mSharedPreferenceProvider;

  public BaseNavigator_MembersInjector(
      Provider<SalesUApplication> mGlobalAppProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider) {
    this.mGlobalAppProvider = mGlobalAppProvider;
    this.mSharedPreferenceProvider = mSharedPreferenceProvider;
  }

  @Override
  public void injectMembers(BaseNavigator instance) {
    // A null instance throws before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly from this class, so BaseNavigator must keep them visible
    // within its package.
    instance.mGlobalApp = mGlobalAppProvider.get();
    instance.mSharedPreference = mSharedPreferenceProvider.get();
  }

  public static MembersInjector<BaseNavigator> create(
      Provider<SalesUApplication> mGlobalAppProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider) {
    return new BaseNavigator_MembersInjector(
        mGlobalAppProvider, mSharedPreferenceProvider);
  }
}
