/*
 * Adapts ProviderUserCacheModule's provider method to Dagger's Factory interface. Either create or
 * the constructor stores a module. Each get() then calls providerCurrentLoginCache on it and
 * throws if the result is null.
 */
package com.zalratec.provider.bll.inject.cache;

import com.zalratec.provider.bll.interactor.cache.CurrentLoginCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserCacheModule_ProviderCurrentLoginCacheFactory implements Factory<CurrentLoginCache> {
  private final ProviderUserCacheModule module;

  public ProviderUserCacheModule_ProviderCurrentLoginCacheFactory(ProviderUserCacheModule module) {
    // When assertions are disabled this check is skipped, and a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override public CurrentLoginCache get() {
    return Preconditions.checkNotNull(
        module.providerCurrentLoginCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentLoginCache> create(ProviderUserCacheModule module) {
    return new ProviderUserCacheModule_ProviderCurrentLoginCacheFactory(module);
  }
}
