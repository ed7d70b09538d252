package com.pridatra.reader.ui.casual;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter from the viewer provider and then fills its injected fields.
 */
public final class CasualLookPresenter_Factory implements Factory<CasualLookPresenter> {
  private final MembersInjector<CasualLookPresenter> casualLookPresenterMembersInjector;
  private final Provider<Viewer> viewerProvider;

  public CasualLookPresenter_Factory(
      MembersInjector<CasualLookPresenter> casualLookPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    assert casualLookPresenterMembersInjector != null;
    this.casualLookPresenterMembersInjector = casualLookPresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public CasualLookPresenter get() {
    return MembersInjectors.injectMembers(
        casualLookPresenterMembersInjector, new CasualLookPresenter(viewerProvider.get()));
  }

  public static Factory<CasualLookPresenter> create(
      MembersInjector<CasualLookPresenter> casualLookPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new CasualLookPresenter_Factory(casualLookPresenterMembersInjector, viewerProvider);
  }
}
