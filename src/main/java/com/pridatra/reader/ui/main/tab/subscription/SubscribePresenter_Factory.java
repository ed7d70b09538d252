/*
 * Builds a SubscribePresenter for dependency injection: get() constructs it with a viewer from the
 * provider, then fills its injected fields through the members injector. Each get() makes a new
 * presenter.
 */
package com.pridatra.reader.ui.main.tab.subscription;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubscribePresenter_Factory
    implements Factory<SubscribePresenter> {
  private final MembersInjector<SubscribePresenter> subscribePresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public SubscribePresenter_Factory(
      MembersInjector<SubscribePresenter> subscribePresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    assert subscribePresenterMembersInjector != null;
    this.subscribePresenterMembersInjector = subscribePresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public SubscribePresenter get() {
    // Constructor first, fields after, so subscribeInteractor is still null while the constructor
    // runs and must not be used there.
    return MembersInjectors.injectMembers(
        subscribePresenterMembersInjector, new SubscribePresenter(viewerProvider.get()));
  }

  public static Factory<SubscribePresenter> create(
      MembersInjector<SubscribePresenter> subscribePresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new SubscribePresenter_Factory(subscribePresenterMembersInjector, viewerProvider);
  }
}
