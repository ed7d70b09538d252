/*
 * Declares the user-level injection component: it depends on AppComponent, installs UserModule and
 * InteractorModule, and exposes eleven interactor accessors that DaggerUserComponent implements by
 * caching each interactor per component instance.
 */
package com.pridatra.reader.inject.user;

import com.pridatra.reader.inject.app.AppComponent;
import com.pridatra.reader.inject.modules.InteractorModule;
import com.pridatra.reader.inject.scope.Scope_User;
import com.zalratec.provider.bll.interactor.contract.CasualLookInteractor;
import com.zalratec.provider.bll.interactor.contract.HotSoundListInteractor;
import com.zalratec.provider.bll.interactor.contract.JokeInteractor;
import com.zalratec.provider.bll.interactor.contract.MainDataInteractor;
import com.zalratec.provider.bll.interactor.contract.PeriodicalInteractor;
import com.zalratec.provider.bll.interactor.contract.PlayInteractor;
import com.zalratec.provider.bll.interactor.contract.ReadInteractor;
import com.zalratec.provider.bll.interactor.contract.SettingInteractor;
import com.zalratec.provider.bll.interactor.contract.SoundListInteractor;
import com.zalratec.provider.bll.interactor.contract.SubjectInteractor;
import com.zalratec.provider.bll.interactor.contract.SubscribeInteractor;

import dagger.Component;

/**
 * Scope_User ties this component to the user lifetime, and the dependency on AppComponent means an
 * instance cannot be built without an application-level component supplied to its builder.
 */
@Scope_User
@Component(
        dependencies = AppComponent.class,
        modules = {UserModule.class, InteractorModule.class}
)
public interface UserComponent {

        // Each provision method hands out an interactor contract type; callers get the same object
        // on every call to the same component, so state held by an interactor lives as long as
        // that component.
        MainDataInteractor providerMainDataInteractor();

        SubjectInteractor providerSubjectInteractor();

        CasualLookInteractor providerCasualLookInteractor();

        PeriodicalInteractor providerPeriodicalInteractor();

        ReadInteractor providerReadInteractor();

        SettingInteractor providerSettingInteractor();

        SubscribeInteractor providerSubscribeInteractor();

        SoundListInteractor providerSoundListInteractor();

        HotSoundListInteractor providerHotSoundListInteractor();

        JokeInteractor providerJokeInteractor();

        PlayInteractor providerPlayInteractor();
}
