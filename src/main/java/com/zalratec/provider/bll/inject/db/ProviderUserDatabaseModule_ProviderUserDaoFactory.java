/*
 * Adapts providerUserDao to Dagger's Factory contract. Construct it with a module, directly or
 * through create, then call get() to obtain a UserDao, which is never null when returned.
 */
package com.zalratec.provider.bll.inject.db;

import com.zalratec.provider.dal.db.dao.contract.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderUserDaoFactory implements Factory<UserDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderUserDaoFactory(ProviderUserDatabaseModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override public UserDao get() {
    return Preconditions.checkNotNull(
        module.providerUserDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDao> create(ProviderUserDatabaseModule module) {
    return new ProviderUserDatabaseModule_ProviderUserDaoFactory(module);
  }
}
