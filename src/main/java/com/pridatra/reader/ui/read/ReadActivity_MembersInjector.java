package com.pridatra.reader.ui.read;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing activity.
 */
public final class ReadActivity_MembersInjector implements MembersInjector<ReadActivity> {
  private final Provider<ReadPresenter> presenterProvider;

  public ReadActivity_MembersInjector(Provider<ReadPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReadActivity> create(Provider<ReadPresenter> presenterProvider) {
    return new ReadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ReadActivity instance, Provider<ReadPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
