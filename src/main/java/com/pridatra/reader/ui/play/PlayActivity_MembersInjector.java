/*
 * Fills PlayActivity's package-visible presenter field from a Provider, calling get() on each
 * injection. injectMembers rejects a null activity, while the static injectPresenter does the same
 * assignment without that check, and create just wraps the constructor.
 */
package com.pridatra.reader.ui.play;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayActivity_MembersInjector implements MembersInjector<PlayActivity> {
  private final Provider<PlayPresenter> presenterProvider;

  public PlayActivity_MembersInjector(Provider<PlayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayActivity> create(Provider<PlayPresenter> presenterProvider) {
      return new PlayActivity_MembersInjector(presenterProvider);
    }

  @Override
  public void injectMembers(PlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PlayActivity instance, Provider<PlayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
