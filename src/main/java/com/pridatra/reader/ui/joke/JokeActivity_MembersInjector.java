/*
 * Sets the presenter field of a JokeActivity from the held provider, asking the provider once per
 * injection call.
 */
package com.pridatra.reader.ui.joke;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JokeActivity_MembersInjector implements MembersInjector<JokeActivity> {
  private final Provider<JokePresenter> presenterProvider;

  public JokeActivity_MembersInjector(Provider<JokePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JokeActivity> create(Provider<JokePresenter> presenterProvider) {
    return new JokeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JokeActivity instance) {
    // A null target is rejected with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static variant without the null check, so a null instance fails only at the field
   * assignment.
   */
  public static void injectPresenter(
      JokeActivity instance, Provider<JokePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
