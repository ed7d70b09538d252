/*
 * Fills the two injected fields of a SubscribeInteractorImpl from separate Providers.
 * injectMembers checks the target for null and then assigns the DAO first and the request creator
 * second. The two static helpers each set one field alone and skip the null check, so either
 * dependency can be set independently.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.dal.db.dao.contract.SubscribeDao;
import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeInteractorImpl_MembersInjector implements MembersInjector<SubscribeInteractorImpl> {
  private final Provider<SubscribeDao> subscribeDaoProvider;

  private final Provider<XRequestCreator> xRequestCreatorProvider;

  public SubscribeInteractorImpl_MembersInjector(
      Provider<SubscribeDao> subscribeDaoProvider,
      Provider<XRequestCreator> xRequestCreatorProvider) {
    // Both asserts run only with JVM assertions enabled; a null provider otherwise fails at its
    // first get().
    assert subscribeDaoProvider != null;
    this.subscribeDaoProvider = subscribeDaoProvider;
    assert xRequestCreatorProvider != null;
    this.xRequestCreatorProvider = xRequestCreatorProvider;
  }

  public static MembersInjector<SubscribeInteractorImpl> create(
      Provider<SubscribeDao> subscribeDaoProvider,
      Provider<XRequestCreator> xRequestCreatorProvider) {
    return new SubscribeInteractorImpl_MembersInjector(
        subscribeDaoProvider, xRequestCreatorProvider);
  }

  @Override
  public void injectMembers(SubscribeInteractorImpl instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection; whether values are shared depends on each
    // provider's scope.
    instance.subscribeDao = subscribeDaoProvider.get();
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }

  public static void injectSubscribeDao(
      SubscribeInteractorImpl instance, Provider<SubscribeDao> subscribeDaoProvider) {
    // Sets only the DAO and leaves xRequestCreator untouched; a null instance throws on the write.
    instance.subscribeDao = subscribeDaoProvider.get();
  }

  public static void injectXRequestCreator(
      SubscribeInteractorImpl instance, Provider<XRequestCreator> xRequestCreatorProvider) {
    // Sets only the request creator, with the same lack of a null guard as the DAO helper.
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }
}
