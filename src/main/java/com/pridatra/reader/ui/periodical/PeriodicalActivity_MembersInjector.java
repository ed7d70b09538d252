package com.pridatra.reader.ui.periodical;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing activity.
 */
public final class PeriodicalActivity_MembersInjector implements MembersInjector<PeriodicalActivity> {
  private final Provider<PeriodicalPresenter> presenterProvider;

  public PeriodicalActivity_MembersInjector(Provider<PeriodicalPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PeriodicalActivity> create(Provider<PeriodicalPresenter> presenterProvider) {
    return new PeriodicalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PeriodicalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PeriodicalActivity instance, Provider<PeriodicalPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
