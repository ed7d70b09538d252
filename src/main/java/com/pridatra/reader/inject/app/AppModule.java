/*
 * Dagger module for the application scope. Its one binding creates a GlobalInteractorImpl, and the
 * Scope_Application marker makes the component reuse a single instance for its lifetime.
 */
package com.pridatra.reader.inject.app;

import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.inject.scope.Scope_Application;
import com.zalratec.provider.bll.interactor.contract.GlobalInteractor;
import com.zalratec.provider.bll.interactor.impl.GlobalInteractorImpl;

import dagger.Provides;

@dagger.Module
public class AppModule {

    private PandaReaderApplication application;

    public AppModule(PandaReaderApplication application) {
        this.application = application;
    }

    @Scope_Application
    @Provides
    GlobalInteractor providerGlobalInteractor(){
        return new GlobalInteractorImpl();
    }
}
