/*
 * Builds a per-user object graph: a Builder collects an InteractorModule and an AppComponent,
 * build() checks them and calls the private constructor, and initialize wraps each of the eleven
 * InteractorModule factories in Dagger's DoubleCheck so every interactor is created on first
 * request and then reused. All wrapped factories share the one module instance held by the
 * builder. The accessor methods read from these memoized providers, so repeated calls on one
 * component return the same object, while a second component built separately creates its own set.
 */
package com.pridatra.reader.inject.user;

import com.pridatra.reader.inject.app.AppComponent;
import com.pridatra.reader.inject.modules.InteractorModule;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderCasualLookInteractorFactory;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderHotSoundListInteractorFactory;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderJokeInteractorFactory;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderMainDataInteractorFactory;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderPeriodicalInteractorFactory;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderPlayInteractorFactory;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderReadInteractorFactory;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderSettingInteractorFactory;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderSoundListInteractorFactory;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderSubjectInteractorFactory;
import com.pridatra.reader.inject.modules.InteractorModule_ProviderSubscribeInteractorFactory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  /**
   * Each provider field is assigned exactly once, in initialize, which the constructor runs before
   * build() returns the component; none is reassigned afterwards.
   */
  private Provider<MainDataInteractor> providerMainDataInteractorProvider;

  private Provider<SubjectInteractor> providerSubjectInteractorProvider;

  private Provider<CasualLookInteractor> providerCasualLookInteractorProvider;

  private Provider<PeriodicalInteractor> providerPeriodicalInteractorProvider;

  private Provider<ReadInteractor> providerReadInteractorProvider;

  private Provider<SettingInteractor> providerSettingInteractorProvider;

  private Provider<SubscribeInteractor> providerSubscribeInteractorProvider;

  private Provider<SoundListInteractor> providerSoundListInteractorProvider;

  private Provider<HotSoundListInteractor> providerHotSoundListInteractorProvider;

  private Provider<JokeInteractor> providerJokeInteractorProvider;

  private Provider<PlayInteractor> providerPlayInteractorProvider;

  /**
   * Only reachable through Builder.build(), which has already filled in a module and checked for
   * an AppComponent; the assert only fires when JVM assertions are enabled.
   */
  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh, empty builder, so appComponent must still be supplied before build() or it
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every interactor follows the same pattern: the module's factory produces an instance per call,
   * and DoubleCheck.provider wraps it so only the first get() invokes the factory and later calls
   * return the cached result. The steps do not depend on one another, since each factory reads
   * only builder.interactorModule.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerMainDataInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderMainDataInteractorFactory.create(
                builder.interactorModule));

    this.providerSubjectInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderSubjectInteractorFactory.create(
                builder.interactorModule));

    this.providerCasualLookInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderCasualLookInteractorFactory.create(
                builder.interactorModule));

    this.providerPeriodicalInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderPeriodicalInteractorFactory.create(
                builder.interactorModule));

    this.providerReadInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderReadInteractorFactory.create(
                builder.interactorModule));

    this.providerSettingInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderSettingInteractorFactory.create(
                builder.interactorModule));

    this.providerSubscribeInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderSubscribeInteractorFactory.create(
                builder.interactorModule));

    this.providerSoundListInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderSoundListInteractorFactory.create(
                builder.interactorModule));

    this.providerHotSoundListInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderHotSoundListInteractorFactory.create(
                builder.interactorModule));

    this.providerJokeInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderJokeInteractorFactory.create(
                builder.interactorModule));

    this.providerPlayInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProviderPlayInteractorFactory.create(
                builder.interactorModule));
  }

  /**
   * The first call on this component creates the MainDataInteractor through InteractorModule, and
   * each later call returns that same instance; the remaining accessors below follow the same rule
   * for their own types.
   */
  @Override
  public MainDataInteractor providerMainDataInteractor() {
    return providerMainDataInteractorProvider.get();
  }

  @Override
  public SubjectInteractor providerSubjectInteractor() {
    return providerSubjectInteractorProvider.get();
  }

  @Override
  public CasualLookInteractor providerCasualLookInteractor() {
    return providerCasualLookInteractorProvider.get();
  }

  @Override
  public PeriodicalInteractor providerPeriodicalInteractor() {
    return providerPeriodicalInteractorProvider.get();
  }

  @Override
  public ReadInteractor providerReadInteractor() {
    return providerReadInteractorProvider.get();
  }

  @Override
  public SettingInteractor providerSettingInteractor() {
    return providerSettingInteractorProvider.get();
  }

  @Override
  public SubscribeInteractor providerSubscribeInteractor() {
    return providerSubscribeInteractorProvider.get();
  }

  @Override
  public SoundListInteractor providerSoundListInteractor() {
    return providerSoundListInteractorProvider.get();
  }

  @Override
  public HotSoundListInteractor providerHotSoundListInteractor() {
    return providerHotSoundListInteractorProvider.get();
  }

  @Override
  public JokeInteractor providerJokeInteractor() {
    return providerJokeInteractorProvider.get();
  }

  @Override
  public PlayInteractor providerPlayInteractor() {
    return providerPlayInteractorProvider.get();
  }

  /**
   * Setters return the same builder so calls can be chained, and each one rejects null with a
   * NullPointerException from Preconditions.checkNotNull.
   */
  public static final class Builder {
    private InteractorModule interactorModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * An unset interactorModule is replaced by a default-constructed one, so callers need not
     * supply it; a missing appComponent throws IllegalStateException naming the AppComponent type.
     * The module is settled here, before the constructor runs, so every provider in initialize
     * sees the same instance.
     */
    public UserComponent build() {
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Deprecated; it rejects a null UserModule and returns this builder for chaining.
     */
    @Deprecated
    public Builder userModule(UserModule userModule) {
      Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Replaces the default module that build() would otherwise create; two builders given the same
     * module share that module object, though each component still caches its own interactors.
     */
    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    /**
     * Required before build(); without this call build() throws IllegalStateException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
