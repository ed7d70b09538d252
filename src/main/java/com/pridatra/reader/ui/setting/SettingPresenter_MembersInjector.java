package com.pridatra.reader.ui.setting;

import com.zalratec.provider.bll.interactor.contract.SettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets interactor on an existing presenter.
 */
public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<SettingInteractor> interactorProvider;

  public SettingPresenter_MembersInjector(Provider<SettingInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<SettingInteractor> interactorProvider) {
    return new SettingPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      SettingPresenter instance, Provider<SettingInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
