/*
 * Dagger factory for AudioBookPresenter. Each get call builds a new presenter through its
 * constructor, using the Viewer from viewerProvider, then runs the members injector to fill
 * mainDataInteractor before returning it. The null asserts in the constructor run only when
 * assertions are enabled.
 */
package com.pridatra.reader.ui.main.tab.audiobook;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AudioBookPresenter_Factory implements Factory<AudioBookPresenter> {
  private final MembersInjector<AudioBookPresenter> audioBookPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public AudioBookPresenter_Factory(
      MembersInjector<AudioBookPresenter> audioBookPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    assert audioBookPresenterMembersInjector != null;
    this.audioBookPresenterMembersInjector = audioBookPresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public AudioBookPresenter get() {
    // Injection happens after construction, so mainDataInteractor is still null while the
    // AudioBookPresenter constructor runs.
    return MembersInjectors.injectMembers(
        audioBookPresenterMembersInjector, new AudioBookPresenter(viewerProvider.get()));
  }

  public static Factory<AudioBookPresenter> create(
      MembersInjector<AudioBookPresenter> audioBookPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new AudioBookPresenter_Factory(audioBookPresenterMembersInjector, viewerProvider);
  }
}
