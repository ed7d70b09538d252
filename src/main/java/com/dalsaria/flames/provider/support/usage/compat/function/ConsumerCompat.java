package com.dalsaria.flames.provider.support.usage.compat.function;

public interface ConsumerCompat<T> {
    void accept(T t);
}
