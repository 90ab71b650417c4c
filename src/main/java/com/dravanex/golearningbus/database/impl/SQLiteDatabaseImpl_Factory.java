/*
 * Supplies SQLiteDatabaseImpl for dependency injection: each get() builds a new instance from the
 * Context the held provider returns at that moment, and create() wraps a context provider.
 */
package com.dravanex.golearningbus.database.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SQLiteDatabaseImpl_Factory implements Factory<SQLiteDatabaseImpl> {
  private final Provider<Context> contextProvider;

  public SQLiteDatabaseImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteDatabaseImpl get() {
    return new SQLiteDatabaseImpl(contextProvider.get());
  }

  public static Factory<SQLiteDatabaseImpl> create(Provider<Context> contextProvider) {
    return new SQLiteDatabaseImpl_Factory(contextProvider);
  }
}
