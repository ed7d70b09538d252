/*
 * Builds SettingPresenter objects. Each get call constructs a new presenter with a viewer from
 * viewerProvider. It then runs the members injector to fill the presenter's injected fields, such
 * as the interactor.
 */
package com.pridatra.reader.ui.setting;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {  
    // These asserts check the providers only when Java assertions are on.
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public SettingPresenter get() {  
    // Construction comes before field injection, so the interactor is still null while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector, new SettingPresenter(viewerProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {  
    return new SettingPresenter_Factory(settingPresenterMembersInjector, viewerProvider);
  }
}
