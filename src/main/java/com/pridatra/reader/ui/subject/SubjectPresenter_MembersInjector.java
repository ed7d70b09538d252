package com.pridatra.reader.ui.subject;

import com.zalratec.provider.bll.interactor.contract.SubjectInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets interactor on an existing presenter.
 */
public final class SubjectPresenter_MembersInjector implements MembersInjector<SubjectPresenter> {
  private final Provider<SubjectInteractor> interactorProvider;

  public SubjectPresenter_MembersInjector(Provider<SubjectInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SubjectPresenter> create(
      Provider<SubjectInteractor> interactorProvider) {
    return new SubjectPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(SubjectPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      SubjectPresenter instance, Provider<SubjectInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
