/*
 * Fills the interactor and settingInteractor fields of a ReadPresenter that has already been
 * built, taking each value from its own Provider. injectMembers sets both fields in one call. The
 * two static inject methods each set a single field, for callers that inject the fields
 * separately. The fields are assigned directly, so they must be visible from this package.
 */
package com.pridatra.reader.ui.read;

import com.zalratec.provider.bll.interactor.contract.ReadInteractor;
import com.zalratec.provider.bll.interactor.contract.SettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadPresenter_MembersInjector implements MembersInjector<ReadPresenter> {
    private final Provider<ReadInteractor> interactorProvider;

    private final Provider<SettingInteractor> settingInteractorProvider;

    public ReadPresenter_MembersInjector(Provider<ReadInteractor> interactorProvider, Provider<SettingInteractor> settingInteractorProvider) {
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert settingInteractorProvider != null;
        this.settingInteractorProvider = settingInteractorProvider;
    }

    public static MembersInjector<ReadPresenter> create(Provider<ReadInteractor> interactorProvider, Provider<SettingInteractor> settingInteractorProvider) {
        return new ReadPresenter_MembersInjector(interactorProvider, settingInteractorProvider);
    }

    @Override
    public void injectMembers(ReadPresenter instance) {
        // A null presenter is rejected at once instead of failing partway through the field
        // assignments.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.interactor = interactorProvider.get();
        instance.settingInteractor = settingInteractorProvider.get();
    }

    /**
     * Unlike injectMembers, this does no null check, so a null instance fails with a plain
     * NullPointerException on the assignment.
     */
    public static void injectInteractor(ReadPresenter instance, Provider<ReadInteractor> interactorProvider) {
        instance.interactor = interactorProvider.get();
    }

    public static void injectSettingInteractor(ReadPresenter instance, Provider<SettingInteractor> settingInteractorProvider) {
        instance.settingInteractor = settingInteractorProvider.get();
    }
}
