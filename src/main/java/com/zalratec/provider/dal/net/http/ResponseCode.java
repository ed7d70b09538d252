/*
 * Holds integer result codes that callers compare against the code in a server response. The
 * private constructor stops instances from being created.
 */
package com.zalratec.provider.dal.net.http;

/**
 * Class: ResponseCode
 * <p>
 * 响应结果校验Code
 **/
public final class ResponseCode {

    private ResponseCode() {

    }

    /**
     * 登录成功
     */
    public static final int SUCCEED_LOGIN_SELECT_CATE = 6214;

    /**
     * token过期
     */
    public static final int ERROR_TOKEN_EXPIRES = 6205;


}
