/*
 * Forwards each get() to ProviderUserDatabaseModule.providerSubscribeDao and returns the
 * SubscribeDao it builds. This Factory adds only a null check on top of the module method.
 */
package com.zalratec.provider.bll.inject.db;

import com.zalratec.provider.dal.db.dao.contract.SubscribeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderSubscribeDaoFactory implements Factory<SubscribeDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderSubscribeDaoFactory(ProviderUserDatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public SubscribeDao get() {
    // A null from the module raises a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.providerSubscribeDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscribeDao> create(ProviderUserDatabaseModule module) {
    return new ProviderUserDatabaseModule_ProviderSubscribeDaoFactory(module);
  }
}
