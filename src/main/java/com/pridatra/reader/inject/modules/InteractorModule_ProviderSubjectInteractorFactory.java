/*
 * Adapts InteractorModule.providerSubjectInteractor to Dagger's Factory type. Every get() builds a
 * new SubjectInteractorImpl through the module and throws a NullPointerException if the module
 * returns null.
 */
package com.pridatra.reader.inject.modules;

import com.zalratec.provider.bll.interactor.contract.SubjectInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderSubjectInteractorFactory
  implements Factory<SubjectInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProviderSubjectInteractorFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SubjectInteractor get() {
    return Preconditions.checkNotNull(
        module.providerSubjectInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubjectInteractor> create(InteractorModule module) {
    return new InteractorModule_ProviderSubjectInteractorFactory(module);
  }
}
