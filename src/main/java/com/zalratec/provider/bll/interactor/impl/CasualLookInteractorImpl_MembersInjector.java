/*
 * Sets the xRequestCreator field of a CasualLookInteractorImpl from a Provider, either through an
 * injector instance's injectMembers or through the static injectXRequestCreator helper. Each
 * injection calls the provider's get() again.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CasualLookInteractorImpl_MembersInjector implements MembersInjector<CasualLookInteractorImpl> {
  private final Provider<XRequestCreator> xRequestCreatorProvider;

  public CasualLookInteractorImpl_MembersInjector(Provider<XRequestCreator> xRequestCreatorProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is accepted here
    // and fails later, at the first get().
    assert xRequestCreatorProvider != null;
    this.xRequestCreatorProvider = xRequestCreatorProvider;
  }

  @Override
  public void injectMembers(CasualLookInteractorImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }

  public static MembersInjector<CasualLookInteractorImpl> create(Provider<XRequestCreator> xRequestCreatorProvider) {
    return new CasualLookInteractorImpl_MembersInjector(xRequestCreatorProvider);
  }

  public static void injectXRequestCreator(CasualLookInteractorImpl instance, Provider<XRequestCreator> xRequestCreatorProvider) {
    // This path has no explicit null check, so a null instance fails with a plain
    // NullPointerException at the assignment.
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }
}
