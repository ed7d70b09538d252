package com.pridatra.reader.ui.periodical;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter from the viewer provider and then fills its injected fields.
 */
public final class PeriodicalPresenter_Factory implements Factory<PeriodicalPresenter> {
  private final MembersInjector<PeriodicalPresenter> periodicalPresenterMembersInjector;
  private final Provider<Viewer> viewerProvider;

  public PeriodicalPresenter_Factory(
      MembersInjector<PeriodicalPresenter> periodicalPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    assert periodicalPresenterMembersInjector != null;
    this.periodicalPresenterMembersInjector = periodicalPresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public PeriodicalPresenter get() {
    return MembersInjectors.injectMembers(
        periodicalPresenterMembersInjector, new PeriodicalPresenter(viewerProvider.get()));
  }

  public static Factory<PeriodicalPresenter> create(
      MembersInjector<PeriodicalPresenter> periodicalPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new PeriodicalPresenter_Factory(periodicalPresenterMembersInjector, viewerProvider);
  }
}
