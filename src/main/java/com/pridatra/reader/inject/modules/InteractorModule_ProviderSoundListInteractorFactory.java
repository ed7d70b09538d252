/*
 * Dagger factory for SoundListInteractor. Each get() calls the module's provider method and
 * returns the new SoundListInteractorImpl it builds. If that method returned null, checkNotNull
 * would throw a NullPointerException carrying the message below.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.SoundListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderSoundListInteractorFactory
  implements Factory<SoundListInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderSoundListInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SoundListInteractor get() {
    return Preconditions.checkNotNull(
        module.providerSoundListInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SoundListInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderSoundListInteractorFactory(module);
  }
}
