/*
 * Sets the subscribeInteractor field of a SubscribePresenter from a provider; this is the field
 * step that follows construction in SubscribePresenter_Factory.
 */
package com.pridatra.reader.ui.main.tab.subscription;

import com.zalratec.provider.bll.interactor.contract.SubscribeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribePresenter_MembersInjector
    implements MembersInjector<SubscribePresenter> {
  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  public SubscribePresenter_MembersInjector(
      Provider<SubscribeInteractor> subscribeInteractorProvider) {
    assert subscribeInteractorProvider != null;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
  }

  public static MembersInjector<SubscribePresenter> create(
      Provider<SubscribeInteractor> subscribeInteractorProvider) {
    return new SubscribePresenter_MembersInjector(subscribeInteractorProvider);
  }

  @Override
  public void injectMembers(SubscribePresenter instance) {
    // A null target fails at once with a NullPointerException rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscribeInteractor = subscribeInteractorProvider.get();
  }

  /**
   * Does the same assignment without the null check, for callers that inject this single field.
   */
  public static void injectSubscribeInteractor(SubscribePresenter instance,
      Provider<SubscribeInteractor> subscribeInteractorProvider) {
    instance.subscribeInteractor = subscribeInteractorProvider.get();
  }
}
