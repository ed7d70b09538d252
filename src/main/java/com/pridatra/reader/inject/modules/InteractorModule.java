/*
 * Dagger module that binds eleven interactor contracts, each to its own implementation class built
 * with no arguments. Every binding carries Scope_User, so a component of that scope creates each
 * interactor once and reuses it for the component's life, while a new component of that scope gets
 * fresh instances. Changing the class returned by a method here changes what every injection point
 * of that contract receives.
 */
package com.pridatra.reader.inject.modules;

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
import com.zalratec.provider.bll.interactor.impl.CasualLookInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.HotSoundListInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.JokeInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.MainDataInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.PeriodicalInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.PlayInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.ReadInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SettingInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SoundListInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SubjectInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SubscribeInteractorImpl;

import dagger.Provides;

/**
 * The module has no fields or constructor arguments, so any instance of it gives the same
 * bindings.
 */
@dagger.Module
public class InteractorModule {

    /**
     * In this and each method below, the return type is the key Dagger matches at injection
     * points, and the body chooses the implementation.
     */
    @Scope_User
    @Provides
    public MainDataInteractor providerMainDataInteractor() {
        return new MainDataInteractorImpl();
    }

    @Scope_User
    @Provides
    public SubjectInteractor providerSubjectInteractor() {
        return new SubjectInteractorImpl();
    }

    @Scope_User
    @Provides
    public CasualLookInteractor providerCasualLookInteractor() {
        return new CasualLookInteractorImpl();
    }

    @Scope_User
    @Provides
    public PeriodicalInteractor providerPeriodicalInteractor() {
        return new PeriodicalInteractorImpl();
    }

    /**
     * These methods take no parameters, so none of the implementations receives dependencies from
     * the graph when it is built.
     */
    @Scope_User
    @Provides
    public ReadInteractor providerReadInteractor() {
        return new ReadInteractorImpl();
    }

    @Scope_User
    @Provides
    public SettingInteractor providerSettingInteractor() {
        return new SettingInteractorImpl();
    }

    @Scope_User
    @Provides
    public SubscribeInteractor providerSubscribeInteractor() {
        return new SubscribeInteractorImpl();
    }

    /**
     * SoundListInteractor and HotSoundListInteractor are separate keys, so they always get two
     * distinct objects.
     */
    @Scope_User
    @Provides
    public SoundListInteractor providerSoundListInteractor() {
        return new SoundListInteractorImpl();
    }

    @Scope_User
    @Provides
    public HotSoundListInteractor providerHotSoundListInteractor() {
        return new HotSoundListInteractorImpl();
    }

    @Scope_User
    @Provides
    public JokeInteractor providerJokeInteractor() {
        return new JokeInteractorImpl();
    }

    @Scope_User
    @Provides
    public PlayInteractor providerPlayInteractor() {
        return new PlayInteractorImpl();
    }

}
