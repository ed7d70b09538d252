/*
 * Dagger injector for TheStoryScrap. It sets the package-private presenter field from the
 * provider, which is why it sits in the same package. injectMembers rejects a null instance with
 * an explicit message. The static injectPresenter sets the field without that check. The
 * constructor assert works only when assertions are enabled.
 */
package com.pridatra.reader.ui.main.tab.theStory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TheStoryScrap_MembersInjector implements MembersInjector<TheStoryScrap> {

    private final Provider<TheStoryPresenter> presenterProvider;

    public TheStoryScrap_MembersInjector(Provider<TheStoryPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TheStoryScrap> create(
            Provider<TheStoryPresenter> presenterProvider) {
        return new TheStoryScrap_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TheStoryScrap instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a presenter from the provider. With an unscoped binding, each scrap gets
        // its own presenter.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            TheStoryScrap instance, Provider<TheStoryPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
