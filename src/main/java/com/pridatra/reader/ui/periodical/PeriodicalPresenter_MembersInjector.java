package com.pridatra.reader.ui.periodical;

import com.zalratec.provider.bll.interactor.contract.PeriodicalInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets interactor on an existing presenter.
 */
public final class PeriodicalPresenter_MembersInjector implements MembersInjector<PeriodicalPresenter> {
  private final Provider<PeriodicalInteractor> interactorProvider;

  public PeriodicalPresenter_MembersInjector(Provider<PeriodicalInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<PeriodicalPresenter> create(
      Provider<PeriodicalInteractor> interactorProvider) {
    return new PeriodicalPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(PeriodicalPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      PeriodicalPresenter instance, Provider<PeriodicalInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
