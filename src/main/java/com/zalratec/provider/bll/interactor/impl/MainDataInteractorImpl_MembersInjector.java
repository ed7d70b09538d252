/*
 * Fills MainDataInteractorImpl's xRequestCreator and responseRashCacheDao fields from two
 * Providers. injectMembers null-checks the target and sets both fields, while the two static
 * helpers each set a single field with no such check.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.dal.db.dao.contract.ResponseRashCacheDao;
import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDataInteractorImpl_MembersInjector implements MembersInjector<MainDataInteractorImpl> {
  private final Provider<XRequestCreator> xRequestCreatorProvider;

  private final Provider<ResponseRashCacheDao> responseRashCacheDaoProvider;

  public MainDataInteractorImpl_MembersInjector(Provider<XRequestCreator> xRequestCreatorProvider, Provider<ResponseRashCacheDao> responseRashCacheDaoProvider) {
    // These asserts take effect only with assertions enabled; otherwise a null provider is kept
    // and fails at the first get().
    assert xRequestCreatorProvider != null;
    this.xRequestCreatorProvider = xRequestCreatorProvider;
    assert responseRashCacheDaoProvider != null;
    this.responseRashCacheDaoProvider = responseRashCacheDaoProvider;
  }

  @Override
  public void injectMembers(MainDataInteractorImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.xRequestCreator = xRequestCreatorProvider.get();
    // The DAO is set in the same call as the creator, so both fields that the target's network and
    // cache chains read are filled together.
    instance.responseRashCacheDao = responseRashCacheDaoProvider.get();
  }

  public static MembersInjector<MainDataInteractorImpl> create(Provider<XRequestCreator> xRequestCreatorProvider, Provider<ResponseRashCacheDao> responseRashCacheDaoProvider) {
    return new MainDataInteractorImpl_MembersInjector(xRequestCreatorProvider, responseRashCacheDaoProvider);
  }

  public static void injectXRequestCreator(MainDataInteractorImpl instance, Provider<XRequestCreator> xRequestCreatorProvider) {
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }

  public static void injectResponseRashCacheDao(MainDataInteractorImpl instance, Provider<ResponseRashCacheDao> responseRashCacheDaoProvider) {
    // Calling only one static helper leaves the other field as it was.
    instance.responseRashCacheDao = responseRashCacheDaoProvider.get();
  }
}
