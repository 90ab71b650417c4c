/*
 * Wraps ApplicationModule.provideApplication as a Factory. Each get() calls the module again, so
 * the single instance comes from the ScopedProvider that DaggerApplicationComponent wraps around
 * it.
 */
package com.dravanex.golearningbus;

import dagger.internal.Factory;

/**
 * Dagger factory that asks ApplicationModule for the SalesUApplication on each get().
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<SalesUApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SalesUApplication get() {
    SalesUApplication provided = module.provideApplication();
    // A @Provides method not marked @Nullable may not return null, so a null result fails here at
    // injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SalesUApplication> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }
}
