/*
 * Assigns the xRequestCreator field of a HotSoundListInteractorImpl from a Provider. injectMembers
 * rejects a null target first, while the static injectXRequestCreator sets the field for a caller
 * that holds only a provider.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotSoundListInteractorImpl_MembersInjector implements MembersInjector<HotSoundListInteractorImpl> {
  private final Provider<XRequestCreator> xRequestCreatorProvider;

  public HotSoundListInteractorImpl_MembersInjector(Provider<XRequestCreator> xRequestCreatorProvider) {
    // The assert is skipped when assertions are off, so a null provider is only noticed when get()
    // is first called.
    assert xRequestCreatorProvider != null;
    this.xRequestCreatorProvider = xRequestCreatorProvider;
  }

  @Override
  public void injectMembers(HotSoundListInteractorImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }

  public static MembersInjector<HotSoundListInteractorImpl> create(Provider<XRequestCreator> xRequestCreatorProvider) {
    return new HotSoundListInteractorImpl_MembersInjector(xRequestCreatorProvider);
  }

  public static void injectXRequestCreator(HotSoundListInteractorImpl instance, Provider<XRequestCreator> xRequestCreatorProvider) {
    // No null check on the instance here; a null target fails at the field assignment.
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }
}
