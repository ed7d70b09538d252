package com.pridatra.reader.ui.soundList;

import com.zalratec.provider.bll.interactor.contract.SoundListInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets interactor on an existing presenter.
 */
public final class SoundListPresenter_MembersInjector implements MembersInjector<SoundListPresenter> {
  private final Provider<SoundListInteractor> interactorProvider;

  public SoundListPresenter_MembersInjector(Provider<SoundListInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SoundListPresenter> create(
      Provider<SoundListInteractor> interactorProvider) {
    return new SoundListPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(SoundListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      SoundListPresenter instance, Provider<SoundListInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
