package com.pridatra.reader.ui.casual;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing activity.
 */
public final class CasualLookActivity_MembersInjector implements MembersInjector<CasualLookActivity> {
  private final Provider<CasualLookPresenter> presenterProvider;

  public CasualLookActivity_MembersInjector(Provider<CasualLookPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CasualLookActivity> create(Provider<CasualLookPresenter> presenterProvider) {
    return new CasualLookActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CasualLookActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CasualLookActivity instance, Provider<CasualLookPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
