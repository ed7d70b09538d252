package com.pridatra.reader.ui.hotSoundList;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing activity.
 */
public final class HotSoundListActivity_MembersInjector implements MembersInjector<HotSoundListActivity> {
  private final Provider<HotSoundListPresenter> presenterProvider;

  public HotSoundListActivity_MembersInjector(Provider<HotSoundListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotSoundListActivity> create(Provider<HotSoundListPresenter> presenterProvider) {
    return new HotSoundListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotSoundListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HotSoundListActivity instance, Provider<HotSoundListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
