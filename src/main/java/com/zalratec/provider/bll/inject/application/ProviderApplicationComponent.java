/*
 * Declares the application-scoped component over ProviderApplicationPrefsModule. It exposes the
 * PrefsHelper qualified as PREFS_PANDA and injects GlobalInteractorImpl.
 */
package com.zalratec.provider.bll.inject.application;

import com.zalratec.provider.bll.inject.prefs.ProviderApplicationPrefsModule;
import com.zalratec.provider.bll.inject.scope.Provider_Scope_Application;
import com.zalratec.provider.bll.interactor.impl.GlobalInteractorImpl;
import com.zalratec.provider.dal.prefs.PrefsHelper;

import dagger.Component;

import javax.inject.Named;

@Provider_Scope_Application
@Component(modules = {
   ProviderApplicationPrefsModule.class
 })
public interface ProviderApplicationComponent {

    /** 【 Prefs专用 】 **/
    @Named("PREFS_PANDA")
    PrefsHelper providerGlobalPrefsHelper();

    // Fills the injectable members of the given instance from this component's bindings.
    void inject(GlobalInteractorImpl globalInteractorImpl);


}
