package com.dalsaria.xfunc.func;

public interface XFunc1<T> {
    void call(T t);
}
