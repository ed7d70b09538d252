package com.pridatra.reader.ui.casual;

import com.zalratec.provider.bll.interactor.contract.CasualLookInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets interactor on an existing presenter.
 */
public final class CasualLookPresenter_MembersInjector implements MembersInjector<CasualLookPresenter> {
  private final Provider<CasualLookInteractor> interactorProvider;

  public CasualLookPresenter_MembersInjector(Provider<CasualLookInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<CasualLookPresenter> create(
      Provider<CasualLookInteractor> interactorProvider) {
    return new CasualLookPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(CasualLookPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      CasualLookPresenter instance, Provider<CasualLookInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
