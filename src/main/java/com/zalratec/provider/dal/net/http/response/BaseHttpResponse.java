package com.zalratec.provider.dal.net.http.response;

import java.io.Serializable;

/**
 * What every response may carry: a code other than 0 and its message mark a failure.
 */
public class BaseHttpResponse implements Serializable {
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
