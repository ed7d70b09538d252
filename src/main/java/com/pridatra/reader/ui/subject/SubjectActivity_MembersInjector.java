package com.pridatra.reader.ui.subject;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing activity.
 */
public final class SubjectActivity_MembersInjector implements MembersInjector<SubjectActivity> {
  private final Provider<SubjectPresenter> presenterProvider;

  public SubjectActivity_MembersInjector(Provider<SubjectPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubjectActivity> create(Provider<SubjectPresenter> presenterProvider) {
    return new SubjectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SubjectActivity instance, Provider<SubjectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
