/*
 * Wraps ProviderUserDatabaseModule.providerAppDao in Dagger's Factory interface. Either create or
 * the constructor stores the module, and each get() calls that method again and null-checks the
 * AppDao it returns.
 */
package com.zalratec.provider.bll.inject.db;

import com.zalratec.provider.dal.db.dao.contract.AppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderAppDaoFactory implements Factory<AppDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderAppDaoFactory(ProviderUserDatabaseModule module) {
    // Runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override public AppDao get() {
    return Preconditions.checkNotNull(
        module.providerAppDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDao> create(ProviderUserDatabaseModule module) {
    return new ProviderUserDatabaseModule_ProviderAppDaoFactory(module);
  }
}
