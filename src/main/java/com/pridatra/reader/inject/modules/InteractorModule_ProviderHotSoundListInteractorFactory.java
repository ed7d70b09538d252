/*
 * Dagger factory for HotSoundListInteractor that keeps the module passed to its constructor and
 * delegates to it on each get(). It holds no instance of its own, so every get() builds a new
 * HotSoundListInteractorImpl, and a null result throws a NullPointerException.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.HotSoundListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderHotSoundListInteractorFactory
  implements Factory<HotSoundListInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderHotSoundListInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HotSoundListInteractor get() {
    return Preconditions.checkNotNull(
        module.providerHotSoundListInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HotSoundListInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderHotSoundListInteractorFactory(module);
  }
}
