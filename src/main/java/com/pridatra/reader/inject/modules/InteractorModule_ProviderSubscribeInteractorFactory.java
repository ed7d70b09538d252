/*
 * Dagger factory for SubscribeInteractor that delegates to the module it was given. With no cache
 * of its own, every get() yields a new SubscribeInteractorImpl, and a null result is stopped by
 * checkNotNull with a NullPointerException.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.SubscribeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderSubscribeInteractorFactory
  implements Factory<SubscribeInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderSubscribeInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SubscribeInteractor get() {
    return Preconditions.checkNotNull(
        module.providerSubscribeInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscribeInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderSubscribeInteractorFactory(module);
  }
}
