/*
 * Performs field injection on MainPresenter by assigning mainDataInteractor from a Provider.
 * MainPresenter_Factory runs it right after constructing each presenter.
 */
package com.pridatra.reader.ui.main;

import com.zalratec.provider.bll.interactor.contract.MainDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainDataInteractor> mainDataInteractorProvider;

  public MainPresenter_MembersInjector(Provider<MainDataInteractor> mainDataInteractorProvider) {
    assert mainDataInteractorProvider != null;
    this.mainDataInteractorProvider = mainDataInteractorProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<MainDataInteractor> mainDataInteractorProvider) {
    return new MainPresenter_MembersInjector(mainDataInteractorProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null target is rejected with a NullPointerException carrying a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainDataInteractor = mainDataInteractorProvider.get();
  }

  /**
   * A static variant that takes the provider directly. It does no null check on instance and calls
   * the provider on each use.
   */
  public static void injectMainDataInteractor(
      MainPresenter instance, Provider<MainDataInteractor> mainDataInteractorProvider) {
    instance.mainDataInteractor = mainDataInteractorProvider.get();
  }
}
