/*
 * Sets SettingDialog's presenter field from a Provider of SettingPresenter. injectMembers rejects
 * a null dialog with a NullPointerException, while the static injectPresenter sets the field with
 * no null check.
 */
package com.pridatra.reader.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingDialog_MembersInjector implements MembersInjector<SettingDialog> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingDialog_MembersInjector(Provider<SettingPresenter> presenterProvider) {  
    // The assert runs only when Java assertions are on; otherwise a null provider fails later, at
    // presenterProvider.get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingDialog> create(Provider<SettingPresenter> presenterProvider) {  
      return new SettingDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection; no presenter is kept here.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SettingDialog instance, Provider<SettingPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
