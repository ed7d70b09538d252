package com.zalratec.provider.bll.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 用户域级别的对象注入，一般情况比如登录切换、退出的时候就需要生成一套新的User级别的对象
 * 其中包括：数据库存储、SharePreference存储、Http请求相关对象的生成
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Provider_Scope_User {
}
