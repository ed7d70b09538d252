/*
 * Fills the presenter field of a SubscribeScrap from a provider; SubscribeScrap.onCreate relies on
 * this having run before it calls presenter.bind.
 */
package com.pridatra.reader.ui.main.tab.subscription;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeScrap_MembersInjector
    implements MembersInjector<SubscribeScrap> {
  private final Provider<SubscribePresenter> presenterProvider;

  public SubscribeScrap_MembersInjector(Provider<SubscribePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscribeScrap> create(
      Provider<SubscribePresenter> presenterProvider) {
    return new SubscribeScrap_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscribeScrap instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so injecting twice may replace the presenter the
    // scrap already bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SubscribeScrap instance,
      Provider<SubscribePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
