/*
 * Copies an XRequestCreator from a Provider into SubjectInteractorImpl's field. create wraps the
 * constructor. injectMembers rejects a null target before assigning, while the static helper
 * assigns without that check.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectInteractorImpl_MembersInjector implements MembersInjector<SubjectInteractorImpl> {
  private final Provider<XRequestCreator> xRequestCreatorProvider;

  public SubjectInteractorImpl_MembersInjector(Provider<XRequestCreator> xRequestCreatorProvider) {
    // Active only with JVM assertions enabled; otherwise a null provider fails later at get().
    assert xRequestCreatorProvider != null;
    this.xRequestCreatorProvider = xRequestCreatorProvider;
  }

  public static MembersInjector<SubjectInteractorImpl> create(
      Provider<XRequestCreator> xRequestCreatorProvider) {
    return new SubjectInteractorImpl_MembersInjector(xRequestCreatorProvider);
  }

  @Override
  public void injectMembers(SubjectInteractorImpl instance) {
    // Guards against a null target before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a value on each injection, so instance sharing follows the
    // provider's scope.
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }

  public static void injectXRequestCreator(
      SubjectInteractorImpl instance, Provider<XRequestCreator> xRequestCreatorProvider) {
    // Skips the null check, so a null instance throws on the field write.
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }
}
