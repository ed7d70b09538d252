package com.pridatra.reader.ui.soundList;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing activity.
 */
public final class SoundListActivity_MembersInjector implements MembersInjector<SoundListActivity> {
  private final Provider<SoundListPresenter> presenterProvider;

  public SoundListActivity_MembersInjector(Provider<SoundListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SoundListActivity> create(Provider<SoundListPresenter> presenterProvider) {
    return new SoundListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SoundListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SoundListActivity instance, Provider<SoundListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
