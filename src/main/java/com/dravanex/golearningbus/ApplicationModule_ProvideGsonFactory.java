/*
 * Wraps ApplicationModule.provideGson. Each get() here calls the module, which returns a new Gson;
 * sharing one comes from the ScopedProvider in the component.
 */
package com.dravanex.golearningbus;

import com.google.gson.Gson;

import dagger.internal.Factory;

/**
 * Dagger factory that asks ApplicationModule for the Gson on each get().
 */
public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson provided = module.provideGson();
    // The module may not return null for a non-@Nullable binding, so null stops injection here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }
}
