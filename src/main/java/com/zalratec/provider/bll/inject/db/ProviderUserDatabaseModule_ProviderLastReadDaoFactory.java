/*
 * Binds LastReadDao creation to ProviderUserDatabaseModule.providerLastReadDao through a Factory.
 * The stored module is final, and get() may be called any number of times, with each call running
 * the provider method again.
 */
package com.zalratec.provider.bll.inject.db;

import com.zalratec.provider.dal.db.dao.contract.LastReadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderLastReadDaoFactory implements Factory<LastReadDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderLastReadDaoFactory(ProviderUserDatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public LastReadDao get() {
    return Preconditions.checkNotNull(
        module.providerLastReadDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastReadDao> create(ProviderUserDatabaseModule module) {
    // Returns the Factory type, so callers need not name this class.
    return new ProviderUserDatabaseModule_ProviderLastReadDaoFactory(module);
  }
}
