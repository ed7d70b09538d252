package com.dalsaria.flames.provider.support.usage.compat.function;

public interface FunctionCompat<T, R> {
    R apply(T t);
}
