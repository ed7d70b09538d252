package com.zalratec.provider.dal.net.http.entity.base;

/**
 * 接收信息接口
 */
public interface IBaseItem {
}
