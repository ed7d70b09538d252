package com.pridatra.reader.inject.app;

import com.pridatra.reader.application.PandaReaderApplication;
import com.zalratec.provider.bll.interactor.contract.GlobalInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the application scope. The global interactor is built on first request and then
 * reused for the life of this component instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<GlobalInteractor> providerGlobalInteractorProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerGlobalInteractorProvider =
        DoubleCheck.provider(AppModule_ProviderGlobalInteractorFactory.create(builder.appModule));
  }

  @Override
  public void inject(PandaReaderApplication pandaReaderApplication) {
    MembersInjectors.<PandaReaderApplication>noOp().injectMembers(pandaReaderApplication);
  }

  @Override
  public GlobalInteractor providerGlobalInteractor() {
    return providerGlobalInteractorProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
