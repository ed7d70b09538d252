/*
 * Builds the object graph that gives each screen of the reader its presenter, and injects that
 * presenter into the screen. A Builder collects a ViewerModule and a UserComponent, and both are
 * required. The private constructor then runs initialize, which builds one chain per screen. Each
 * chain starts with an interactor provider that reads from the UserComponent. That feeds a
 * presenter members injector, which goes with the shared Viewer provider into a presenter factory,
 * which in turn backs the screen's members injector. Each inject method hands a screen instance to
 * the last link of its chain. The nested provider classes defer every get() to the UserComponent
 * and reject null results.
 */
package com.pridatra.reader.inject.viewer;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.inject.user.UserComponent;
import com.pridatra.reader.ui.casual.CasualLookActivity;
import com.pridatra.reader.ui.casual.CasualLookActivity_MembersInjector;
import com.pridatra.reader.ui.casual.CasualLookPresenter;
import com.pridatra.reader.ui.casual.CasualLookPresenter_Factory;
import com.pridatra.reader.ui.casual.CasualLookPresenter_MembersInjector;
import com.pridatra.reader.ui.hotSoundList.HotSoundListActivity;
import com.pridatra.reader.ui.hotSoundList.HotSoundListActivity_MembersInjector;
import com.pridatra.reader.ui.hotSoundList.HotSoundListPresenter;
import com.pridatra.reader.ui.hotSoundList.HotSoundListPresenter_Factory;
import com.pridatra.reader.ui.hotSoundList.HotSoundListPresenter_MembersInjector;
import com.pridatra.reader.ui.joke.JokeActivity;
import com.pridatra.reader.ui.joke.JokeActivity_MembersInjector;
import com.pridatra.reader.ui.joke.JokePresenter;
import com.pridatra.reader.ui.joke.JokePresenter_Factory;
import com.pridatra.reader.ui.joke.JokePresenter_MembersInjector;
import com.pridatra.reader.ui.main.tab.audiobook.AudioBookPresenter;
import com.pridatra.reader.ui.main.tab.audiobook.AudioBookPresenter_Factory;
import com.pridatra.reader.ui.main.tab.audiobook.AudioBookPresenter_MembersInjector;
import com.pridatra.reader.ui.main.tab.audiobook.AudioBookScrap;
import com.pridatra.reader.ui.main.tab.audiobook.AudioBookScrap_MembersInjector;
import com.pridatra.reader.ui.main.tab.subscription.SubscribePresenter;
import com.pridatra.reader.ui.main.tab.subscription.SubscribePresenter_Factory;
import com.pridatra.reader.ui.main.tab.subscription.SubscribePresenter_MembersInjector;
import com.pridatra.reader.ui.main.tab.subscription.SubscribeScrap;
import com.pridatra.reader.ui.main.tab.subscription.SubscribeScrap_MembersInjector;
import com.pridatra.reader.ui.main.tab.theStory.TheStoryPresenter;
import com.pridatra.reader.ui.main.tab.theStory.TheStoryPresenter_Factory;
import com.pridatra.reader.ui.main.tab.theStory.TheStoryPresenter_MembersInjector;
import com.pridatra.reader.ui.main.tab.theStory.TheStoryScrap;
import com.pridatra.reader.ui.main.tab.theStory.TheStoryScrap_MembersInjector;
import com.pridatra.reader.ui.periodical.PeriodicalActivity;
import com.pridatra.reader.ui.periodical.PeriodicalActivity_MembersInjector;
import com.pridatra.reader.ui.periodical.PeriodicalPresenter;
import com.pridatra.reader.ui.periodical.PeriodicalPresenter_Factory;
import com.pridatra.reader.ui.periodical.PeriodicalPresenter_MembersInjector;
import com.pridatra.reader.ui.play.PlayActivity;
import com.pridatra.reader.ui.play.PlayActivity_MembersInjector;
import com.pridatra.reader.ui.play.PlayPresenter;
import com.pridatra.reader.ui.play.PlayPresenter_Factory;
import com.pridatra.reader.ui.play.PlayPresenter_MembersInjector;
import com.pridatra.reader.ui.read.ReadActivity;
import com.pridatra.reader.ui.read.ReadActivity_MembersInjector;
import com.pridatra.reader.ui.read.ReadPresenter;
import com.pridatra.reader.ui.read.ReadPresenter_Factory;
import com.pridatra.reader.ui.read.ReadPresenter_MembersInjector;
import com.pridatra.reader.ui.setting.SettingDialog;
import com.pridatra.reader.ui.setting.SettingDialog_MembersInjector;
import com.pridatra.reader.ui.setting.SettingPresenter;
import com.pridatra.reader.ui.setting.SettingPresenter_Factory;
import com.pridatra.reader.ui.setting.SettingPresenter_MembersInjector;
import com.pridatra.reader.ui.soundList.SoundListActivity;
import com.pridatra.reader.ui.soundList.SoundListActivity_MembersInjector;
import com.pridatra.reader.ui.soundList.SoundListPresenter;
import com.pridatra.reader.ui.soundList.SoundListPresenter_Factory;
import com.pridatra.reader.ui.soundList.SoundListPresenter_MembersInjector;
import com.pridatra.reader.ui.subject.SubjectActivity;
import com.pridatra.reader.ui.subject.SubjectActivity_MembersInjector;
import com.pridatra.reader.ui.subject.SubjectPresenter;
import com.pridatra.reader.ui.subject.SubjectPresenter_Factory;
import com.pridatra.reader.ui.subject.SubjectPresenter_MembersInjector;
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

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ViewerComponent with twelve inject overloads, one per screen type. Its constructor is
 * private, so instances only come from Builder.build(), and every field is assigned exactly once
 * inside initialize before any inject call can run.
 */
public final class DaggerViewerComponent implements ViewerComponent {

    /**
     * Shared by two chains, TheStoryPresenter and AudioBookPresenter, so both main-data tabs draw
     * their interactor from the same UserComponent method.
     */
    private Provider<MainDataInteractor> providerMainDataInteractorProvider;
    private MembersInjector<TheStoryPresenter> theStoryPresenterMembersInjector;
    /**
     * Built once from the ViewerModule and passed to all twelve presenter factories. Every
     * presenter chain therefore depends on this field being set before its factory is created.
     */
    private Provider<Viewer> providerViewerProvider;
    private Provider<TheStoryPresenter> theStoryPresenterProvider;
    private MembersInjector<TheStoryScrap> theStoryScrapMembersInjector;
    private MembersInjector<AudioBookPresenter> audioBookPresenterMembersInjector;
    private Provider<AudioBookPresenter> audioBookPresenterProvider;
    private MembersInjector<AudioBookScrap> audioBookScrapMembersInjector;
    /**
     * Used twice: by the SubscribePresenter injector and again by the PlayPresenter injector,
     * which needs a subscribe interactor next to its play interactor.
     */
    private Provider<SubscribeInteractor> providerSubscribeInteractorProvider;
    private MembersInjector<SubscribePresenter> subscribePresenterMembersInjector;
    private Provider<SubscribePresenter> subscribePresenterProvider;
    private MembersInjector<SubscribeScrap> subscribeScrapMembersInjector;
    private Provider<SubjectInteractor> providerSubjectInteractorProvider;
    private MembersInjector<SubjectPresenter> subjectPresenterMembersInjector;
    private Provider<SubjectPresenter> subjectPresenterProvider;
    private MembersInjector<SubjectActivity> subjectActivityMembersInjector;
    private Provider<CasualLookInteractor> providerCasualLookInteractorProvider;
    private MembersInjector<CasualLookPresenter> casualLookPresenterMembersInjector;
    private Provider<CasualLookPresenter> casualLookPresenterProvider;
    private MembersInjector<CasualLookActivity> casualLookActivityMembersInjector;
    private Provider<PeriodicalInteractor> providerPeriodicalInteractorProvider;
    private MembersInjector<PeriodicalPresenter> periodicalPresenterMembersInjector;
    private Provider<PeriodicalPresenter> periodicalPresenterProvider;
    private MembersInjector<PeriodicalActivity> periodicalActivityMembersInjector;
    private Provider<ReadInteractor> providerReadInteractorProvider;
    /**
     * Shared by the ReadPresenter injector and the SettingPresenter injector, so the reading
     * screen and the settings dialog get their setting interactor from the same UserComponent
     * method.
     */
    private Provider<SettingInteractor> providerSettingInteractorProvider;
    private MembersInjector<ReadPresenter> readPresenterMembersInjector;
    private Provider<ReadPresenter> readPresenterProvider;
    private MembersInjector<ReadActivity> readActivityMembersInjector;
    private MembersInjector<SettingPresenter> settingPresenterMembersInjector;
    private Provider<SettingPresenter> settingPresenterProvider;
    private MembersInjector<SettingDialog> settingDialogMembersInjector;
    private Provider<SoundListInteractor> providerSoundListInteractorProvider;
    private MembersInjector<SoundListPresenter> soundListPresenterMembersInjector;
    private Provider<SoundListPresenter> soundListPresenterProvider;
    private MembersInjector<SoundListActivity> soundListActivityMembersInjector;
    private Provider<HotSoundListInteractor> providerHotSoundListInteractorProvider;
    private MembersInjector<HotSoundListPresenter> hotSoundListPresenterMembersInjector;
    private Provider<HotSoundListPresenter> hotSoundListPresenterProvider;
    private MembersInjector<HotSoundListActivity> hotSoundListActivityMembersInjector;
    private Provider<JokeInteractor> providerJokeInteractorProvider;
    private MembersInjector<JokePresenter> jokePresenterMembersInjector;
    private Provider<JokePresenter> jokePresenterProvider;
    private MembersInjector<JokeActivity> jokeActivityMembersInjector;
    private Provider<PlayInteractor> providerPlayInteractorProvider;
    private MembersInjector<PlayPresenter> playPresenterMembersInjector;
    private Provider<PlayPresenter> playPresenterProvider;
    private MembersInjector<PlayActivity> playActivityMembersInjector;

    /**
     * Only build() calls this, after it has checked both builder fields, so builder is never null
     * here. The assert only runs when the JVM has assertions enabled.
     */
    private DaggerViewerComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for callers. Set viewerModule and userComponent on the returned Builder, then
     * call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters, because each statement reads fields assigned above it. For
     * example, the TheStory chain needs providerMainDataInteractorProvider, then the presenter
     * injector built from it, then providerViewerProvider, then the factory built from both, then
     * the scrap injector built from the factory. Moving a line above the field it reads would pass
     * null into a later link and fail when a screen is injected. The builder's two values are read
     * only here, so later changes to the Builder do not reach a component that has already been
     * built.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Only the UserComponent reference is stored. No interactor is fetched until get() is
        // first called through the chain.
        this.providerMainDataInteractorProvider =
            new MainDataInteractorProvider(builder.userComponent);
        this.theStoryPresenterMembersInjector =
            TheStoryPresenter_MembersInjector.create(providerMainDataInteractorProvider);
        // Must come before the first presenter factory below, since TheStoryPresenter_Factory is
        // the first to read it.
        this.providerViewerProvider =
            ViewerModule_ProviderViewerFactory.create(builder.viewerModule);
        // The factory is given two things: the members injector, which fills the presenter's
        // interactor members, and the Viewer provider, which supplies the constructor argument.
        this.theStoryPresenterProvider =
            TheStoryPresenter_Factory.create(theStoryPresenterMembersInjector, providerViewerProvider);
        this.theStoryScrapMembersInjector =
            TheStoryScrap_MembersInjector.create(theStoryPresenterProvider);
        // Reuses the main-data provider from above rather than creating a second one, so both tabs
        // share one adapter onto the UserComponent.
        this.audioBookPresenterMembersInjector =
            AudioBookPresenter_MembersInjector.create(providerMainDataInteractorProvider);
        this.audioBookPresenterProvider =
            AudioBookPresenter_Factory.create(audioBookPresenterMembersInjector, providerViewerProvider);
        this.audioBookScrapMembersInjector =
            AudioBookScrap_MembersInjector.create(audioBookPresenterProvider);
        // Assigned here, early, because the PlayPresenter chain at the end of this method reuses
        // this same provider.
        this.providerSubscribeInteractorProvider =
            new SubscribeInteractorProvider(builder.userComponent);
        this.subscribePresenterMembersInjector =
            SubscribePresenter_MembersInjector.create(providerSubscribeInteractorProvider);
        this.subscribePresenterProvider =
            SubscribePresenter_Factory.create(subscribePresenterMembersInjector, providerViewerProvider);
        this.subscribeScrapMembersInjector =
            SubscribeScrap_MembersInjector.create(subscribePresenterProvider);
        this.providerSubjectInteractorProvider =
            new SubjectInteractorProvider(builder.userComponent);
        this.subjectPresenterMembersInjector =
            SubjectPresenter_MembersInjector.create(providerSubjectInteractorProvider);
        this.subjectPresenterProvider =
            SubjectPresenter_Factory.create(subjectPresenterMembersInjector, providerViewerProvider);
        this.subjectActivityMembersInjector =
            SubjectActivity_MembersInjector.create(subjectPresenterProvider);
        this.providerCasualLookInteractorProvider =
            new CasualLookInteractorProvider(builder.userComponent);
        this.casualLookPresenterMembersInjector =
            CasualLookPresenter_MembersInjector.create(providerCasualLookInteractorProvider);
        this.casualLookPresenterProvider =
            CasualLookPresenter_Factory.create(casualLookPresenterMembersInjector, providerViewerProvider);
        this.casualLookActivityMembersInjector =
            CasualLookActivity_MembersInjector.create(casualLookPresenterProvider);
        this.providerPeriodicalInteractorProvider =
            new PeriodicalInteractorProvider(builder.userComponent);
        this.periodicalPresenterMembersInjector =
            PeriodicalPresenter_MembersInjector.create(providerPeriodicalInteractorProvider);
        this.periodicalPresenterProvider =
            PeriodicalPresenter_Factory.create(periodicalPresenterMembersInjector, providerViewerProvider);
        this.periodicalActivityMembersInjector =
            PeriodicalActivity_MembersInjector.create(periodicalPresenterProvider);
        // Both the read and setting providers are created before the ReadPresenter injector,
        // because that injector is built from both of them.
        this.providerReadInteractorProvider =
            new ReadInteractorProvider(builder.userComponent);
        this.providerSettingInteractorProvider =
            new SettingInteractorProvider(builder.userComponent);
        // Arguments are matched by position, read interactor first and setting interactor second.
        // Swapping them would not compile, because the provider types differ.
        this.readPresenterMembersInjector =
            ReadPresenter_MembersInjector.create(
                providerReadInteractorProvider, providerSettingInteractorProvider);
        this.readPresenterProvider =
            ReadPresenter_Factory.create(readPresenterMembersInjector, providerViewerProvider);
        this.readActivityMembersInjector =
            ReadActivity_MembersInjector.create(readPresenterProvider);
        // Reuses the setting provider created for the reading screen, so no second adapter is
        // built.
        this.settingPresenterMembersInjector =
            SettingPresenter_MembersInjector.create(providerSettingInteractorProvider);
        this.settingPresenterProvider =
            SettingPresenter_Factory.create(settingPresenterMembersInjector, providerViewerProvider);
        this.settingDialogMembersInjector =
            SettingDialog_MembersInjector.create(settingPresenterProvider);
        this.providerSoundListInteractorProvider =
            new SoundListInteractorProvider(builder.userComponent);
        this.soundListPresenterMembersInjector =
            SoundListPresenter_MembersInjector.create(providerSoundListInteractorProvider);
        this.soundListPresenterProvider =
            SoundListPresenter_Factory.create(soundListPresenterMembersInjector, providerViewerProvider);
        this.soundListActivityMembersInjector =
            SoundListActivity_MembersInjector.create(soundListPresenterProvider);
        this.providerHotSoundListInteractorProvider =
            new HotSoundListInteractorProvider(builder.userComponent);
        this.hotSoundListPresenterMembersInjector =
            HotSoundListPresenter_MembersInjector.create(providerHotSoundListInteractorProvider);
        this.hotSoundListPresenterProvider =
            HotSoundListPresenter_Factory.create(hotSoundListPresenterMembersInjector, providerViewerProvider);
        this.hotSoundListActivityMembersInjector =
            HotSoundListActivity_MembersInjector.create(hotSoundListPresenterProvider);
        this.providerJokeInteractorProvider =
            new JokeInteractorProvider(builder.userComponent);
        this.jokePresenterMembersInjector =
            JokePresenter_MembersInjector.create(providerJokeInteractorProvider);
        this.jokePresenterProvider =
            JokePresenter_Factory.create(jokePresenterMembersInjector, providerViewerProvider);
        this.jokeActivityMembersInjector =
            JokeActivity_MembersInjector.create(jokePresenterProvider);
        this.providerPlayInteractorProvider =
            new PlayInteractorProvider(builder.userComponent);
        // Takes two providers: the play interactor and the subscribe interactor that was assigned
        // near the start of this method.
        this.playPresenterMembersInjector =
            PlayPresenter_MembersInjector.create(providerPlayInteractorProvider, providerSubscribeInteractorProvider);
        this.playPresenterProvider =
            PlayPresenter_Factory.create(playPresenterMembersInjector, providerViewerProvider);
        this.playActivityMembersInjector =
            PlayActivity_MembersInjector.create(playPresenterProvider);
    }

    /**
     * Fills the scrap's presenter member through the TheStory chain. A call on this method sets
     * off the main-data interactor lookup in the UserComponent through that chain.
     */
    @Override
    public void inject(TheStoryScrap viewer) {
        theStoryScrapMembersInjector.injectMembers(viewer);
    }

    @Override
    public void inject(AudioBookScrap viewer) {
        audioBookScrapMembersInjector.injectMembers(viewer);
    }

    /**
     * Goes through the subscribe chain. That chain's interactor provider is the same object the
     * PlayActivity chain uses.
     */
    @Override
    public void inject(SubscribeScrap viewer) {
        subscribeScrapMembersInjector.injectMembers(viewer);
    }

    @Override
    public void inject(SubjectActivity viewer) {
        subjectActivityMembersInjector.injectMembers(viewer);
    }

    @Override
    public void inject(CasualLookActivity viewer) {
        casualLookActivityMembersInjector.injectMembers(viewer);
    }

    @Override
    public void inject(PeriodicalActivity viewer) {
        periodicalActivityMembersInjector.injectMembers(viewer);
    }

    /**
     * The reading screen's presenter is built with both the read interactor and the setting
     * interactor, so this call reaches two UserComponent methods.
     */
    @Override
    public void inject(ReadActivity viewer) {
        readActivityMembersInjector.injectMembers(viewer);
    }

    /**
     * The settings dialog's chain reuses the setting interactor provider that the ReadActivity
     * chain also uses.
     */
    @Override
    public void inject(SettingDialog viewer) {
        settingDialogMembersInjector.injectMembers(viewer);
    }

    @Override
    public void inject(SoundListActivity viewer) {
        soundListActivityMembersInjector.injectMembers(viewer);
    }

    @Override
    public void inject(HotSoundListActivity viewer) {
        hotSoundListActivityMembersInjector.injectMembers(viewer);
    }

    @Override
    public void inject(JokeActivity viewer) {
        jokeActivityMembersInjector.injectMembers(viewer);
    }

    /**
     * The play screen's presenter draws on both the play interactor and the subscribe interactor
     * through its members injector.
     */
    @Override
    public void inject(PlayActivity viewer) {
        playActivityMembersInjector.injectMembers(viewer);
    }

    /**
     * Collects the two inputs that initialize needs. Each setter rejects null at once with a
     * NullPointerException. Calling a setter again replaces the earlier value, and the same
     * Builder can be used to build several components.
     */
    public static final class Builder {
        private ViewerModule viewerModule;
        private UserComponent userComponent;

        private Builder() {
        }

        /**
         * A missing module or user component causes an IllegalStateException whose message
         * contains that type's canonical name. The ViewerModule is checked first, so if both are
         * unset the message names ViewerModule. Each call returns a new component with its own
         * chains.
         */
        public ViewerComponent build() {
            if (viewerModule == null) {
                throw new IllegalStateException(ViewerModule.class.getCanonicalName() + " must be set");
            }
            if (userComponent == null) {
                throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerViewerComponent(this);
        }

        /**
         * Returns this so calls can be chained. A non-null value is stored as given.
         */
        public Builder viewerModule(ViewerModule viewerModule) {
            this.viewerModule = Preconditions.checkNotNull(viewerModule);
            return this;
        }

        /**
         * Returns this so calls can be chained. The stored UserComponent becomes the single source
         * for all eleven interactor providers built in initialize.
         */
        public Builder userComponent(UserComponent userComponent) {
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }
    }

    /**
     * Adapts the UserComponent's main-data method to the Provider interface so the presenter
     * injectors can depend on it. It caches nothing, so each get() asks the UserComponent again.
     */
    private static class MainDataInteractorProvider implements Provider<MainDataInteractor> {
        private final UserComponent userComponent;

        MainDataInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public MainDataInteractor get() {
            // A null result from the UserComponent becomes a NullPointerException with this
            // message, rather than reaching a presenter as a null interactor.
            return Preconditions.checkNotNull(
                    userComponent.providerMainDataInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves two chains, SubscribePresenter and PlayPresenter. Each get() calls the UserComponent
     * afresh and throws NullPointerException if it returns null.
     */
    private static class SubscribeInteractorProvider implements Provider<SubscribeInteractor> {
        private final UserComponent userComponent;

        SubscribeInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public SubscribeInteractor get() {
            return Preconditions.checkNotNull(
                    userComponent.providerSubscribeInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the SubjectPresenter chain. Each get() asks the UserComponent again and throws on
     * a null result.
     */
    private static class SubjectInteractorProvider implements Provider<SubjectInteractor> {
        private final UserComponent userComponent;

        SubjectInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public SubjectInteractor get() {
            return Preconditions.checkNotNull(
                    userComponent.providerSubjectInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the CasualLookPresenter chain, with the same per-call lookup and null check as
     * the other adapters.
     */
    private static class CasualLookInteractorProvider implements Provider<CasualLookInteractor> {
        private final UserComponent userComponent;

        CasualLookInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public CasualLookInteractor get() {
            return Preconditions.checkNotNull(
                    userComponent.providerCasualLookInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the PeriodicalPresenter chain. Each get() re-queries the UserComponent and
     * rejects null.
     */
    private static class PeriodicalInteractorProvider implements Provider<PeriodicalInteractor> {
        private final UserComponent userComponent;

        PeriodicalInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public PeriodicalInteractor get() {
            return Preconditions.checkNotNull(
                    userComponent.providerPeriodicalInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the ReadPresenter chain, where it is the first of that injector's two providers.
     */
    private static class ReadInteractorProvider implements Provider<ReadInteractor> {
        private final UserComponent userComponent;

        ReadInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ReadInteractor get() {
            return Preconditions.checkNotNull(
                    userComponent.providerReadInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves both the ReadPresenter and SettingPresenter injectors. A null from the UserComponent
     * fails both screens at injection.
     */
    private static class SettingInteractorProvider implements Provider<SettingInteractor> {
        private final UserComponent userComponent;

        SettingInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public SettingInteractor get() {
            return Preconditions.checkNotNull(
                    userComponent.providerSettingInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the SoundListPresenter chain. Each get() calls the UserComponent and throws
     * NullPointerException on null.
     */
    private static class SoundListInteractorProvider implements Provider<SoundListInteractor> {
        private final UserComponent userComponent;

        SoundListInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public SoundListInteractor get() {
            return Preconditions.checkNotNull(
                    userComponent.providerSoundListInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the HotSoundListPresenter chain, with the same per-call lookup and null check.
     */
    private static class HotSoundListInteractorProvider implements Provider<HotSoundListInteractor> {
        private final UserComponent userComponent;

        HotSoundListInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public HotSoundListInteractor get() {
            return Preconditions.checkNotNull(
                    userComponent.providerHotSoundListInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the JokePresenter chain. Each get() re-queries the UserComponent and rejects
     * null.
     */
    private static class JokeInteractorProvider implements Provider<JokeInteractor> {
        private final UserComponent userComponent;

        JokeInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public JokeInteractor get() {
            return Preconditions.checkNotNull(
                    userComponent.providerJokeInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the PlayPresenter chain as the first of its two providers. The second is the subscribe
     * interactor adapter.
     */
    private static class PlayInteractorProvider implements Provider<PlayInteractor> {
        private final UserComponent userComponent;

        PlayInteractorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public PlayInteractor get() {
            return Preconditions.checkNotNull(
                    userComponent.providerPlayInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
