/*
 * Fills the presenter field of an AudioBookScrap from a provider, so the scrap gets its
 * AudioBookPresenter without building it. Both injectMembers and the static injectPresenter read a
 * value from the provider on each call.
 */
package com.pridatra.reader.ui.main.tab.audiobook;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioBookScrap_MembersInjector
    implements MembersInjector<AudioBookScrap> {
  private final Provider<AudioBookPresenter> presenterProvider;

  public AudioBookScrap_MembersInjector(Provider<AudioBookPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AudioBookScrap> create(
      Provider<AudioBookPresenter> presenterProvider) {
    return new AudioBookScrap_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AudioBookScrap instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides whether each call yields a new presenter or a shared one.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AudioBookScrap instance,
      Provider<AudioBookPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
