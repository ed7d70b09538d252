package com.pridatra.reader.ui.hotSoundList;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter from the viewer provider and then fills its injected fields.
 */
public final class HotSoundListPresenter_Factory implements Factory<HotSoundListPresenter> {
  private final MembersInjector<HotSoundListPresenter> hotSoundListPresenterMembersInjector;
  private final Provider<Viewer> viewerProvider;

  public HotSoundListPresenter_Factory(
      MembersInjector<HotSoundListPresenter> hotSoundListPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    assert hotSoundListPresenterMembersInjector != null;
    this.hotSoundListPresenterMembersInjector = hotSoundListPresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public HotSoundListPresenter get() {
    return MembersInjectors.injectMembers(
        hotSoundListPresenterMembersInjector, new HotSoundListPresenter(viewerProvider.get()));
  }

  public static Factory<HotSoundListPresenter> create(
      MembersInjector<HotSoundListPresenter> hotSoundListPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new HotSoundListPresenter_Factory(hotSoundListPresenterMembersInjector, viewerProvider);
  }
}
