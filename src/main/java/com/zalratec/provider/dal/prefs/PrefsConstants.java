/*
 * Holds the names of two preference stores and the keys kept in the global store. For the global
 * store, the constant's name differs from the string it stores.
 */
package com.zalratec.provider.dal.prefs;

/**
 * Prefs常量，保存Preference的key<br/>
 */
public final class PrefsConstants {

    private PrefsConstants() {
    }

    /**
     * PREFS_PANDA : 全局的Preference<br/>
     * PREFS_USER : 用户个性化设置的Preference<br/>
     */
    public static final String PREFS_GLOBAL = "PREFS_PANDA";
    public static final String PREFS_USER = "PREFS_USER";

    /**
     * 保存于Prefs_Global下的常量<br/>
     * PREFS_GLOBAL_IS_PROD_ENV : 切换环境<br/>
     * PREFS_GLOBAL_USER_ID : 当前用户<br/>
     */
    public static final String PREFS_GLOBAL_IS_PROD_ENV = "PREFS_GLOBAL_IS_PROD_ENV";
    public static final String PREFS_GLOBAL_USER_ID = "PREFS_GLOBAL_USER_ID";

}
