/*
 * Dagger factory for MainDataInteractor. Each get() asks the stored InteractorModule for a fresh
 * MainDataInteractorImpl and passes it through Preconditions.checkNotNull, so a null binding fails
 * at once with a NullPointerException instead of reaching the injection site.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.MainDataInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderMainDataInteractorFactory
  implements Factory<MainDataInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderMainDataInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainDataInteractor get() {
    return Preconditions.checkNotNull(
        module.providerMainDataInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainDataInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderMainDataInteractorFactory(module);
  }
}
