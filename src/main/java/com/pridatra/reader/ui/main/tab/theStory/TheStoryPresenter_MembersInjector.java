/*
 * Fills TheStoryPresenter's package-private mainDataInteractor field. This is why the class lives
 * in the same package. Each call asks the provider again, so whether instances share an interactor
 * depends on how the provider is bound. injectMembers rejects a null instance with an explicit
 * message. The static injectMainDataInteractor sets the same field without that check.
 */
package com.pridatra.reader.ui.main.tab.theStory;

import com.zalratec.provider.bll.interactor.contract.MainDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TheStoryPresenter_MembersInjector implements MembersInjector<TheStoryPresenter> {

    private final Provider<MainDataInteractor> mainDataInteractorProvider;

    public TheStoryPresenter_MembersInjector(
            Provider<MainDataInteractor> mainDataInteractorProvider) {
        assert mainDataInteractorProvider != null;
        this.mainDataInteractorProvider = mainDataInteractorProvider;
    }

    public static MembersInjector<TheStoryPresenter> create(
            Provider<MainDataInteractor> mainDataInteractorProvider) {
        return new TheStoryPresenter_MembersInjector(mainDataInteractorProvider);
    }

    @Override
    public void injectMembers(TheStoryPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The only member this presenter needs injected. Its constructor argument is supplied
        // separately by TheStoryPresenter_Factory.
        instance.mainDataInteractor = mainDataInteractorProvider.get();
    }

    public static void injectMainDataInteractor(
            TheStoryPresenter instance, Provider<MainDataInteractor> mainDataInteractorProvider) {
        instance.mainDataInteractor = mainDataInteractorProvider.get();
    }
}
