/*
 * Turns InteractorModule.providerJokeInteractor into a Factory. get() invokes it each time and
 * returns a new JokeInteractorImpl, failing with a NullPointerException if the module returns
 * null. The constructor's assert runs only when assertions are enabled.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.JokeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderJokeInteractorFactory
  implements Factory<JokeInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderJokeInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JokeInteractor get() {
    return Preconditions.checkNotNull(
        module.providerJokeInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JokeInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderJokeInteractorFactory(module);
  }
}
