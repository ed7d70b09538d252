/*
 * Adapts ProviderUserFileModule.providerFileAccessor to Dagger's Factory interface, so the
 * component can ask for a FileAccessor without calling the module directly. get calls the module
 * method on every call. The static create is what the component uses to wrap a module instance.
 */
package com.zalratec.provider.bll.inject.file;

import com.zalratec.provider.dal.file.FileAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserFileModule_ProviderFileAccessorFactory
    implements Factory<FileAccessor> {
  private final ProviderUserFileModule module;

  public ProviderUserFileModule_ProviderFileAccessorFactory(ProviderUserFileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FileAccessor get() {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive a null FileAccessor.
    return Preconditions.checkNotNull(
        module.providerFileAccessor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileAccessor> create(ProviderUserFileModule module) {
    return new ProviderUserFileModule_ProviderFileAccessorFactory(module);
  }

  /** Proxies {@link ProviderUserFileModule#providerFileAccessor()}. */
  public static FileAccessor proxyProviderFileAccessor(ProviderUserFileModule instance) {
    // Unlike get, this returns the module's result as is, with no null check.
    return instance.providerFileAccessor();
  }
}
