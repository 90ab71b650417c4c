/*
 * Wraps ApplicationModule.provideSharedPreferences, which asks PreferenceManager on each get().
 * The component's ScopedProvider makes it keep the first result.
 */
package com.dravanex.golearningbus;

import android.content.SharedPreferences;

import dagger.internal.Factory;

/**
 * Dagger factory that asks ApplicationModule for the SharedPreferences on each get().
 */
public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences provided = module.provideSharedPreferences();
    // A null preferences object is refused here, so injected fields never receive null from this
    // binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }
}
