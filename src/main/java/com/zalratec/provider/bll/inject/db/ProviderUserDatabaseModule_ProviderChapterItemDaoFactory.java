/*
 * Exposes providerChapterItemDao as a Dagger Factory for ChapterItemDao. It holds the module it
 * was built with and does no caching of its own.
 */
package com.zalratec.provider.bll.inject.db;

import com.zalratec.provider.dal.db.dao.contract.ChapterItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderChapterItemDaoFactory implements Factory<ChapterItemDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderChapterItemDaoFactory(ProviderUserDatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public ChapterItemDao get() {
    // If the module ever returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message instead of handing null to a consumer.
    return Preconditions.checkNotNull(
        module.providerChapterItemDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterItemDao> create(ProviderUserDatabaseModule module) {
    return new ProviderUserDatabaseModule_ProviderChapterItemDaoFactory(module);
  }
}
