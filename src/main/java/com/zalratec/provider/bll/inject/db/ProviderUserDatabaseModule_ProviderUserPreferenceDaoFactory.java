/*
 * Produces UserPreferenceDao objects by delegating each get() to
 * ProviderUserDatabaseModule.providerUserPreferenceDao. The factory stores only the module and
 * does no caching of its own.
 */
package com.zalratec.provider.bll.inject.db;

import com.zalratec.provider.dal.db.dao.contract.UserPreferenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderUserPreferenceDaoFactory implements Factory<UserPreferenceDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderUserPreferenceDaoFactory(ProviderUserDatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public UserPreferenceDao get() {
    // checkNotNull passes a non-null value straight through and otherwise throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providerUserPreferenceDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPreferenceDao> create(ProviderUserDatabaseModule module) {
    return new ProviderUserDatabaseModule_ProviderUserPreferenceDaoFactory(module);
  }
}
