/*
 * Delivers ImpressionAppDao instances through Dagger's Factory interface by forwarding each get()
 * to ProviderUserDatabaseModule.providerImpressionAppDao. The static create is a shorthand for the
 * constructor.
 */
package com.zalratec.provider.bll.inject.db;

import com.zalratec.provider.dal.db.dao.contract.ImpressionAppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderImpressionAppDaoFactory implements Factory<ImpressionAppDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderImpressionAppDaoFactory(ProviderUserDatabaseModule module) {
    // With assertions off, a null module is not caught here and instead fails with a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override public ImpressionAppDao get() {
    return Preconditions.checkNotNull(
        module.providerImpressionAppDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImpressionAppDao> create(ProviderUserDatabaseModule module) {
    return new ProviderUserDatabaseModule_ProviderImpressionAppDaoFactory(module);
  }
}
