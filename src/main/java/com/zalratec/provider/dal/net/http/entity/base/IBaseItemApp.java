/*
 * Adds an app package name and a getAppVCode value to the marker interface IBaseItem.
 */
package com.zalratec.provider.dal.net.http.entity.base;

/**
 * 接收信息应用接口
 */
public interface IBaseItemApp extends IBaseItem {
    String getAppPackageName();

    Integer getAppVCode();
}
