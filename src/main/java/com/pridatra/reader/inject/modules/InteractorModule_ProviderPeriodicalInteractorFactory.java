/*
 * Wraps InteractorModule.providerPeriodicalInteractor as a Dagger Factory. Nothing is cached here,
 * so every get() creates another PeriodicalInteractorImpl, and a null return from the module is
 * turned into a NullPointerException with the message below.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.PeriodicalInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderPeriodicalInteractorFactory
  implements Factory<PeriodicalInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderPeriodicalInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PeriodicalInteractor get() {
    return Preconditions.checkNotNull(
        module.providerPeriodicalInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PeriodicalInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderPeriodicalInteractorFactory(module);
  }
}
