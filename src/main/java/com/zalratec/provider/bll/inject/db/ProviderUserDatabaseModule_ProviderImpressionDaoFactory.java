/*
 * Turns providerImpressionDao into a Factory<ImpressionDao>. The module is fixed at construction,
 * and each get() returns whatever that method builds after checking it is not null.
 */
package com.zalratec.provider.bll.inject.db;

import com.zalratec.provider.dal.db.dao.contract.ImpressionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderImpressionDaoFactory implements Factory<ImpressionDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderImpressionDaoFactory(ProviderUserDatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * With the module as shown, every call yields a new ImpressionDaoImpl.
   */
  @Override public ImpressionDao get() {
    return Preconditions.checkNotNull(
        module.providerImpressionDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImpressionDao> create(ProviderUserDatabaseModule module) {
    return new ProviderUserDatabaseModule_ProviderImpressionDaoFactory(module);
  }
}
