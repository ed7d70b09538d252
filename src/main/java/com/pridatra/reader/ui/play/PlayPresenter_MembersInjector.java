/*
 * Fills PlayPresenter's two injected fields from providers after the presenter has been
 * constructed. injectMembers sets both fields at once and rejects a null presenter, while the
 * static methods set one field each. Every call asks its provider for a value, so the provider
 * decides whether presenters share one interactor instance.
 */
package com.pridatra.reader.ui.play;

import com.zalratec.provider.bll.interactor.contract.PlayInteractor;
import com.zalratec.provider.bll.interactor.contract.SubscribeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayPresenter_MembersInjector implements MembersInjector<PlayPresenter> {
  private final Provider<PlayInteractor> playInteractorProvider;

  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  public PlayPresenter_MembersInjector(
      Provider<PlayInteractor> playInteractorProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider) {
    assert playInteractorProvider != null;
    this.playInteractorProvider = playInteractorProvider;
    assert subscribeInteractorProvider != null;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
  }

  public static MembersInjector<PlayPresenter> create(
      Provider<PlayInteractor> playInteractorProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider) {
    return new PlayPresenter_MembersInjector(playInteractorProvider, subscribeInteractorProvider);
  }

  @Override
  public void injectMembers(PlayPresenter instance) {
    // A null presenter fails at once with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playInteractor = playInteractorProvider.get();

    instance.subscribeInteractor = subscribeInteractorProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check on the instance.
   */
  public static void injectPlayInteractor(
      PlayPresenter instance, Provider<PlayInteractor> playInteractorProvider) {
    instance.playInteractor = playInteractorProvider.get();
  }

  public static void injectSubscribeInteractor(
      PlayPresenter instance, Provider<SubscribeInteractor> subscribeInteractorProvider) {
    instance.subscribeInteractor = subscribeInteractorProvider.get();
  }
}
