/*
 * Fills AudioBookPresenter's injected field mainDataInteractor from a provider. injectMembers
 * throws NullPointerException for a null instance before touching the field. The static
 * injectMainDataInteractor performs the same assignment without that check.
 */
package com.pridatra.reader.ui.main.tab.audiobook;

import com.zalratec.provider.bll.interactor.contract.MainDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioBookPresenter_MembersInjector
    implements MembersInjector<AudioBookPresenter> {
  private final Provider<MainDataInteractor> mainDataInteractorProvider;

  public AudioBookPresenter_MembersInjector(
      Provider<MainDataInteractor> mainDataInteractorProvider) {
    assert mainDataInteractorProvider != null;
    this.mainDataInteractorProvider = mainDataInteractorProvider;
  }

  public static MembersInjector<AudioBookPresenter> create(
      Provider<MainDataInteractor> mainDataInteractorProvider) {
    return new AudioBookPresenter_MembersInjector(mainDataInteractorProvider);
  }

  @Override
  public void injectMembers(AudioBookPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get on the provider happens on every injection, so whether presenters share an
    // interactor depends on the provider's scope.
    instance.mainDataInteractor = mainDataInteractorProvider.get();
  }

  public static void injectMainDataInteractor(
      AudioBookPresenter instance, Provider<MainDataInteractor> mainDataInteractorProvider) {
    instance.mainDataInteractor = mainDataInteractorProvider.get();
  }
}
