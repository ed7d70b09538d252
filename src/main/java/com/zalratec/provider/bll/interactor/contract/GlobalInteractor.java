package com.zalratec.provider.bll.interactor.contract;

/**
 * Stores the user id that the prefs modules and CurrentLoginCache read as PREFS_GLOBAL_USER_ID.
 */
public interface GlobalInteractor {

    /**
     * 保存全局用户id
     *
     * @param userId
     */
    void saveGlobalCurrentLoginUserIdSync(long userId);

    /**
     * 获取全局用户id
     *
     * @return user id
     */
    long queryGlobalCurrentLoginUserIdSync();

}
