/*
 * Wraps ApplicationModule.provideEventBus. On its own, each get() would build a new bus; the
 * ScopedProvider around it is what keeps one bus per component.
 */
package com.dravanex.golearningbus;

import de.greenrobot.event.EventBus;

import dagger.internal.Factory;

/**
 * Dagger factory that asks ApplicationModule for the EventBus on each get().
 */
public final class ApplicationModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEventBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    EventBus provided = module.provideEventBus();
    // A null bus from the module fails here with NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EventBus> create(ApplicationModule module) {
    return new ApplicationModule_ProvideEventBusFactory(module);
  }
}
