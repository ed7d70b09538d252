package com.pridatra.reader.ui.soundList;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter from the viewer provider and then fills its injected fields.
 */
public final class SoundListPresenter_Factory implements Factory<SoundListPresenter> {
  private final MembersInjector<SoundListPresenter> soundListPresenterMembersInjector;
  private final Provider<Viewer> viewerProvider;

  public SoundListPresenter_Factory(
      MembersInjector<SoundListPresenter> soundListPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    assert soundListPresenterMembersInjector != null;
    this.soundListPresenterMembersInjector = soundListPresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public SoundListPresenter get() {
    return MembersInjectors.injectMembers(
        soundListPresenterMembersInjector, new SoundListPresenter(viewerProvider.get()));
  }

  public static Factory<SoundListPresenter> create(
      MembersInjector<SoundListPresenter> soundListPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new SoundListPresenter_Factory(soundListPresenterMembersInjector, viewerProvider);
  }
}
