/*
 * Copies a PrefsHelper from a Provider into SettingInteractorImpl's globalPrefsHelper field. The
 * instance method checks the target for null and then assigns. The static helper assigns without
 * that check. Which named binding the provider serves is decided wherever this injector is built.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.dal.prefs.PrefsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingInteractorImpl_MembersInjector implements MembersInjector<SettingInteractorImpl> {
  private final Provider<PrefsHelper> globalPrefsHelperProvider;

  public SettingInteractorImpl_MembersInjector(Provider<PrefsHelper> globalPrefsHelperProvider) {
    // Enforced only when JVM assertions are on; otherwise a null provider surfaces as an exception
    // at get().
    assert globalPrefsHelperProvider != null;
    this.globalPrefsHelperProvider = globalPrefsHelperProvider;
  }

  public static MembersInjector<SettingInteractorImpl> create(
      Provider<PrefsHelper> globalPrefsHelperProvider) {
    return new SettingInteractorImpl_MembersInjector(globalPrefsHelperProvider);
  }

  @Override
  public void injectMembers(SettingInteractorImpl instance) {
    // A null target is refused before any provider lookup happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection; whether the same helper is reused is up to its
    // scope.
    instance.globalPrefsHelper = globalPrefsHelperProvider.get();
  }

  public static void injectGlobalPrefsHelper(
      SettingInteractorImpl instance, Provider<PrefsHelper> globalPrefsHelperProvider) {
    // Same assignment as injectMembers but with no guard, so a null instance throws on the field
    // write.
    instance.globalPrefsHelper = globalPrefsHelperProvider.get();
  }
}
