/*
 * Carries an HTTP response code that may be null; getCode then returns the caller's default, so
 * getCode(200) with no code gives 200.
 */
package com.dalsaria.flames.provider.bll.interactor.rxevents;

import java.io.Serializable;

public class HttpResponseCodeEvent implements Serializable {
    Integer code;

    public HttpResponseCodeEvent(Integer code) {
        this.code = code;
    }

    public Integer getCode(int defCode) {
        return code != null ? code.intValue() : defCode;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
