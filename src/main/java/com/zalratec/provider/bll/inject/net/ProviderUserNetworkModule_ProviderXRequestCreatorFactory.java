/*
 * Adapts ProviderUserNetworkModule to Dagger's Factory interface. It holds the module and calls
 * its XRequestCreator provider on every get, without caching anything itself.
 */
package com.zalratec.provider.bll.inject.net;

import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserNetworkModule_ProviderXRequestCreatorFactory implements Factory<XRequestCreator> {
  private final ProviderUserNetworkModule module;

  public ProviderUserNetworkModule_ProviderXRequestCreatorFactory(ProviderUserNetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public XRequestCreator get() {  
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.providerXRequestCreator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<XRequestCreator> create(ProviderUserNetworkModule module) {    
    return new ProviderUserNetworkModule_ProviderXRequestCreatorFactory(module);
  }
}
