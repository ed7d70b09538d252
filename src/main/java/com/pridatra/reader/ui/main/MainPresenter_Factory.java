/*
 * Builds MainPresenter instances for Dagger. Each one is constructed with a Viewer from
 * viewerProvider, then the members injector runs on it, so the returned presenter already has its
 * field dependencies set. The static create method is the entry point that wires both providers.
 */
package com.pridatra.reader.ui.main;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector, Provider<Viewer> viewerProvider) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public MainPresenter get() {
    // Every get() creates a new presenter, and member injection runs before it is returned.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(viewerProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector, Provider<Viewer> viewerProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, viewerProvider);
  }
}
