/*
 * Factory that hands Dagger a PlayInteractor by calling the stored module on each get(). Each call
 * builds a new PlayInteractorImpl, and a null result throws a NullPointerException; create()
 * builds the factory from a module.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.PlayInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderPlayInteractorFactory
  implements Factory<PlayInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderPlayInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PlayInteractor get() {
    return Preconditions.checkNotNull(
        module.providerPlayInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderPlayInteractorFactory(module);
  }
}
