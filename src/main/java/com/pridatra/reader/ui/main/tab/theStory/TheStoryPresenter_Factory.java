/*
 * Dagger factory for TheStoryPresenter. Each get() builds a new presenter from the current Viewer
 * provided, then runs the members injector on it. As a result, the returned instance already has
 * mainDataInteractor set. The asserts reject null collaborators only when Java assertions are
 * enabled; otherwise nulls pass silently and fail later in get().
 */
package com.pridatra.reader.ui.main.tab.theStory;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TheStoryPresenter_Factory implements Factory<TheStoryPresenter> {

    private final MembersInjector<TheStoryPresenter> theStoryPresenterMembersInjector;

    private final Provider<Viewer> viewerProvider;

    public TheStoryPresenter_Factory(
            MembersInjector<TheStoryPresenter> theStoryPresenterMembersInjector,
            Provider<Viewer> viewerProvider) {
        assert theStoryPresenterMembersInjector != null;
        this.theStoryPresenterMembersInjector = theStoryPresenterMembersInjector;
        assert viewerProvider != null;
        this.viewerProvider = viewerProvider;
    }

    @Override
    public TheStoryPresenter get() {
        // Injection runs right after construction and before the instance is returned, so callers
        // never see mainDataInteractor unset.
        return MembersInjectors.injectMembers(
                theStoryPresenterMembersInjector, new TheStoryPresenter(viewerProvider.get()));
    }

    public static Factory<TheStoryPresenter> create(
            MembersInjector<TheStoryPresenter> theStoryPresenterMembersInjector,
            Provider<Viewer> viewerProvider) {
        return new TheStoryPresenter_Factory(theStoryPresenterMembersInjector, viewerProvider);
    }
}
