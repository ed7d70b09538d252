/*
 * Dagger factory for ReadInteractor. get() delegates to InteractorModule.providerReadInteractor
 * each time, returning a new ReadInteractorImpl per call, and it rejects a null result with a
 * NullPointerException.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.ReadInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderReadInteractorFactory
  implements Factory<ReadInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderReadInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReadInteractor get() {
    return Preconditions.checkNotNull(
        module.providerReadInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderReadInteractorFactory(module);
  }
}
