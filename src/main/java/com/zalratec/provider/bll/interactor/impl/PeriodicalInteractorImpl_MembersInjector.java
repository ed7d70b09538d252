/*
 * Assigns PeriodicalInteractorImpl's xRequestCreator from a Provider, through injectMembers, which
 * rejects a null target, or through the static injectXRequestCreator.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodicalInteractorImpl_MembersInjector implements MembersInjector<PeriodicalInteractorImpl> {
  private final Provider<XRequestCreator> xRequestCreatorProvider;

  public PeriodicalInteractorImpl_MembersInjector(Provider<XRequestCreator> xRequestCreatorProvider) {
    // Only enforced when assertions are enabled; otherwise a null provider is stored and breaks at
    // the first get().
    assert xRequestCreatorProvider != null;
    this.xRequestCreatorProvider = xRequestCreatorProvider;
  }

  @Override
  public void injectMembers(PeriodicalInteractorImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }

  public static MembersInjector<PeriodicalInteractorImpl> create(Provider<XRequestCreator> xRequestCreatorProvider) {
    return new PeriodicalInteractorImpl_MembersInjector(xRequestCreatorProvider);
  }

  public static void injectXRequestCreator(PeriodicalInteractorImpl instance,
      Provider<XRequestCreator> xRequestCreatorProvider) {
    // Calls get() on every use, with no null check on the instance.
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }
}
