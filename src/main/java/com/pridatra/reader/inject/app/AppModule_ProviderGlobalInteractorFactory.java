/*
 * Dagger factory for the GlobalInteractor binding. get() calls AppModule.providerGlobalInteractor,
 * so each call builds a new GlobalInteractorImpl, and a null result becomes a NullPointerException
 * carrying the message shown. The factory caches nothing, and the static proxy calls the module
 * directly without the null check.
 */
package com.pridatra.reader.inject.app;

import com.zalratec.provider.bll.interactor.contract.GlobalInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProviderGlobalInteractorFactory
  implements Factory<GlobalInteractor> {
  private final AppModule module;

  public AppModule_ProviderGlobalInteractorFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GlobalInteractor get() {
    return Preconditions.checkNotNull(
        module.providerGlobalInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalInteractor> create(AppModule module) {
    return new AppModule_ProviderGlobalInteractorFactory(module);
  }

  /** Proxies {@link AppModule#providerGlobalInteractor()}. */
  public static GlobalInteractor proxyProviderGlobalInteractor(AppModule instance) {
    return instance.providerGlobalInteractor();
  }
}
