/*
 * Dagger factory for PlayPresenter. Each get() builds a new presenter from the Viewer its provider
 * returns, then fills the interactor fields through the members injector, so a presenter from here
 * has both interactors set.
 */
package com.pridatra.reader.ui.play;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayPresenter_Factory implements Factory<PlayPresenter> {
  private final MembersInjector<PlayPresenter> playPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public PlayPresenter_Factory(
      MembersInjector<PlayPresenter> playPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert playPresenterMembersInjector != null;
    this.playPresenterMembersInjector = playPresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public PlayPresenter get() {
    return MembersInjectors.injectMembers(
        playPresenterMembersInjector, new PlayPresenter(viewerProvider.get()));
  }

  public static Factory<PlayPresenter> create(
      MembersInjector<PlayPresenter> playPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new PlayPresenter_Factory(playPresenterMembersInjector, viewerProvider);
  }
}
