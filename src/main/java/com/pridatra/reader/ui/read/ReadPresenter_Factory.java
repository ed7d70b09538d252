/*
 * Supplies ReadPresenter instances to Dagger. Each get() builds a new presenter around a Viewer
 * from viewerProvider, then runs the members injector on it so its injected fields are filled
 * before the presenter is returned.
 */
package com.pridatra.reader.ui.read;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReadPresenter_Factory implements Factory<ReadPresenter> {
    private final MembersInjector<ReadPresenter> readPresenterMembersInjector;

    private final Provider<Viewer> viewerProvider;

    public ReadPresenter_Factory(MembersInjector<ReadPresenter> readPresenterMembersInjector, Provider<Viewer> viewerProvider) {
        assert readPresenterMembersInjector != null;
        this.readPresenterMembersInjector = readPresenterMembersInjector;
        assert viewerProvider != null;
        this.viewerProvider = viewerProvider;
    }

    @Override
    public ReadPresenter get() {
        // Construction comes first and field injection second, so the constructor cannot use
        // interactor or settingInteractor. MembersInjectors.injectMembers returns the same
        // instance it was given.
        return MembersInjectors.injectMembers(readPresenterMembersInjector, new ReadPresenter(viewerProvider.get()));
    }

    public static Factory<ReadPresenter> create(MembersInjector<ReadPresenter> readPresenterMembersInjector, Provider<Viewer> viewerProvider) {
        return new ReadPresenter_Factory(readPresenterMembersInjector, viewerProvider);
    }
}
