/*
 * Makes providerResponseRashCacheDao available as a Factory<ResponseRashCacheDao>. It keeps a
 * reference to the module and checks each result for null before returning it.
 */
package com.zalratec.provider.bll.inject.db;

import com.zalratec.provider.dal.db.dao.contract.ResponseRashCacheDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderResponseRashCacheDaoFactory implements Factory<ResponseRashCacheDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderResponseRashCacheDaoFactory(ProviderUserDatabaseModule module) {
    // The JVM skips this assert unless assertions are enabled, so it cannot be relied on to reject
    // a null module.
    assert module != null;
    this.module = module;
  }

  @Override public ResponseRashCacheDao get() {
    return Preconditions.checkNotNull(
        module.providerResponseRashCacheDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseRashCacheDao> create(ProviderUserDatabaseModule module) {
    return new ProviderUserDatabaseModule_ProviderResponseRashCacheDaoFactory(module);
  }
}
