/*
 * Dagger member injector for SalesUApplication that first runs the injector for the Application
 * supertype, then sets the mSharedPreferences field from its provider.
 */
package com.dravanex.golearningbus;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesUApplication_MembersInjector implements MembersInjector<SalesUApplication> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SalesUApplication_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(SalesUApplication instance) {
    // A null instance is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of the Application supertype are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so which instance is stored depends on how
    // the provider is scoped.
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor directly.
   */
  public static MembersInjector<SalesUApplication> create(
      MembersInjector<Application> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SalesUApplication_MembersInjector(supertypeInjector, mSharedPreferencesProvider);
  }
}
