/*
 * Application-scoped Dagger component built from AppModule; it injects the application object and
 * hands out the shared GlobalInteractor.
 */
package com.pridatra.reader.inject.app;

import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.inject.scope.Scope_Application;
import com.zalratec.provider.bll.interactor.contract.GlobalInteractor;

import dagger.Component;

@Scope_Application
@Component(modules = {AppModule.class})
public interface AppComponent {
    void inject(PandaReaderApplication pandaReaderApplication);
    GlobalInteractor providerGlobalInteractor();
}
