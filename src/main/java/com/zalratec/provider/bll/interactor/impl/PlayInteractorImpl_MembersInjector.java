/*
 * Fills PlayInteractorImpl's three @Inject fields, the request creator and the chapter-item and
 * last-read DAOs, each from its own Provider. injectMembers rejects a null target, then sets the
 * three fields in declaration order. Each static helper sets one field alone, so a caller can
 * inject the fields separately.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.dal.db.dao.contract.ChapterItemDao;
import com.zalratec.provider.dal.db.dao.contract.LastReadDao;
import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayInteractorImpl_MembersInjector implements MembersInjector<PlayInteractorImpl> {
  private final Provider<XRequestCreator> xRequestCreatorProvider;

  private final Provider<ChapterItemDao> chapterItemDaoProvider;

  private final Provider<LastReadDao> lastReadDaoProvider;

  public PlayInteractorImpl_MembersInjector(Provider<XRequestCreator> xRequestCreatorProvider, Provider<ChapterItemDao> chapterItemDaoProvider, Provider<LastReadDao> lastReadDaoProvider) {
    // These three asserts apply only when assertions are enabled; otherwise a null provider is
    // stored and fails at the first get().
    assert xRequestCreatorProvider != null;
    this.xRequestCreatorProvider = xRequestCreatorProvider;
    assert chapterItemDaoProvider != null;
    this.chapterItemDaoProvider = chapterItemDaoProvider;
    assert lastReadDaoProvider != null;
    this.lastReadDaoProvider = lastReadDaoProvider;
  }

  @Override
  public void injectMembers(PlayInteractorImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again on every provider, so injecting twice may replace the
    // fields with different instances.
    instance.xRequestCreator = xRequestCreatorProvider.get();
    instance.chapterItemDao = chapterItemDaoProvider.get();
    instance.lastReadDao = lastReadDaoProvider.get();
  }

  public static MembersInjector<PlayInteractorImpl> create(Provider<XRequestCreator> xRequestCreatorProvider, Provider<ChapterItemDao> chapterItemDaoProvider, Provider<LastReadDao> lastReadDaoProvider) {
    return new PlayInteractorImpl_MembersInjector(xRequestCreatorProvider, chapterItemDaoProvider, lastReadDaoProvider);
  }

  public static void injectXRequestCreator(PlayInteractorImpl instance,
      Provider<XRequestCreator> xRequestCreatorProvider) {
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }

  public static void injectChapterItemDao(PlayInteractorImpl instance,
      Provider<ChapterItemDao> chapterItemDaoProvider) {
    // There is no null check on the instance here; a null target fails with a NullPointerException
    // at the assignment.
    instance.chapterItemDao = chapterItemDaoProvider.get();
  }

  public static void injectLastReadDao(PlayInteractorImpl instance,
      Provider<LastReadDao> lastReadDaoProvider) {
    instance.lastReadDao = lastReadDaoProvider.get();
  }
}
