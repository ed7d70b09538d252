/*
 * Builds a JokePresenter by calling its constructor with the current Viewer from the provider,
 * then filling its field-injected members through the members injector.
 */
package com.pridatra.reader.ui.joke;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JokePresenter_Factory implements Factory<JokePresenter> {
  private final MembersInjector<JokePresenter> jokePresenterMembersInjector;
  private final Provider<Viewer> viewerProvider;

  public JokePresenter_Factory(
      MembersInjector<JokePresenter> jokePresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    // These assert checks run only when JVM assertions are enabled.
    assert jokePresenterMembersInjector != null;
    this.jokePresenterMembersInjector = jokePresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public JokePresenter get() {
    // Each call creates a new presenter. The constructor runs first, so jokeInteractor stays null
    // until injectMembers returns.
    return MembersInjectors.injectMembers(
        jokePresenterMembersInjector, new JokePresenter(viewerProvider.get()));
  }

  public static Factory<JokePresenter> create(
      MembersInjector<JokePresenter> jokePresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new JokePresenter_Factory(jokePresenterMembersInjector, viewerProvider);
  }
}
