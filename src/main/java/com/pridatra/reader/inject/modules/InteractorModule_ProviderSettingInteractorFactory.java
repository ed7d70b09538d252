/*
 * Gives Dagger SettingInteractor objects through InteractorModule.providerSettingInteractor. The
 * factory stores only the module, so each get() produces a new SettingInteractorImpl, and a null
 * from the module throws a NullPointerException.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.SettingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderSettingInteractorFactory
  implements Factory<SettingInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderSettingInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingInteractor get() {
    return Preconditions.checkNotNull(
        module.providerSettingInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderSettingInteractorFactory(module);
  }
}
