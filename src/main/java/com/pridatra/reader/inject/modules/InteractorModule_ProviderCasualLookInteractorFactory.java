/*
 * Supplies CasualLookInteractor for Dagger by calling
 * InteractorModule.providerCasualLookInteractor on every get(), so each call yields a new
 * CasualLookInteractorImpl. A null from the module is rejected with a NullPointerException
 * carrying the message below, and create() is the static way to build the factory.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.CasualLookInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderCasualLookInteractorFactory
  implements Factory<CasualLookInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderCasualLookInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CasualLookInteractor get() {
    return Preconditions.checkNotNull(
        module.providerCasualLookInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CasualLookInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderCasualLookInteractorFactory(module);
  }
}
