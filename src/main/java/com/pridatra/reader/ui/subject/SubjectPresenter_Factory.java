package com.pridatra.reader.ui.subject;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter from the viewer provider and then fills its injected fields.
 */
public final class SubjectPresenter_Factory implements Factory<SubjectPresenter> {
  private final MembersInjector<SubjectPresenter> subjectPresenterMembersInjector;
  private final Provider<Viewer> viewerProvider;

  public SubjectPresenter_Factory(
      MembersInjector<SubjectPresenter> subjectPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    assert subjectPresenterMembersInjector != null;
    this.subjectPresenterMembersInjector = subjectPresenterMembersInjector;
    assert viewerProvider != null;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public SubjectPresenter get() {
    return MembersInjectors.injectMembers(
        subjectPresenterMembersInjector, new SubjectPresenter(viewerProvider.get()));
  }

  public static Factory<SubjectPresenter> create(
      MembersInjector<SubjectPresenter> subjectPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new SubjectPresenter_Factory(subjectPresenterMembersInjector, viewerProvider);
  }
}
