/*
 * Fills the jokeInteractor field of a JokePresenter from the held provider; JokePresenter_Factory
 * applies this right after constructing the presenter.
 */
package com.pridatra.reader.ui.joke;

import com.zalratec.provider.bll.interactor.contract.JokeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JokePresenter_MembersInjector implements MembersInjector<JokePresenter> {
  private final Provider<JokeInteractor> jokeInteractorProvider;

  public JokePresenter_MembersInjector(Provider<JokeInteractor> jokeInteractorProvider) {
    assert jokeInteractorProvider != null;
    this.jokeInteractorProvider = jokeInteractorProvider;
  }

  public static MembersInjector<JokePresenter> create(
      Provider<JokeInteractor> jokeInteractorProvider) {
    return new JokePresenter_MembersInjector(jokeInteractorProvider);
  }

  @Override
  public void injectMembers(JokePresenter instance) {
    // A null target fails fast with NullPointerException instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jokeInteractor = jokeInteractorProvider.get();
  }

  /**
   * A static form with no null check that takes the provider on each call instead of from an
   * injector instance.
   */
  public static void injectJokeInteractor(
      JokePresenter instance, Provider<JokeInteractor> jokeInteractorProvider) {
    instance.jokeInteractor = jokeInteractorProvider.get();
  }
}
