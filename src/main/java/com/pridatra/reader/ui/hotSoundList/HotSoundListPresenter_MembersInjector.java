package com.pridatra.reader.ui.hotSoundList;

import com.zalratec.provider.bll.interactor.contract.HotSoundListInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets interactor on an existing presenter.
 */
public final class HotSoundListPresenter_MembersInjector implements MembersInjector<HotSoundListPresenter> {
  private final Provider<HotSoundListInteractor> interactorProvider;

  public HotSoundListPresenter_MembersInjector(Provider<HotSoundListInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<HotSoundListPresenter> create(
      Provider<HotSoundListInteractor> interactorProvider) {
    return new HotSoundListPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(HotSoundListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      HotSoundListPresenter instance, Provider<HotSoundListInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
