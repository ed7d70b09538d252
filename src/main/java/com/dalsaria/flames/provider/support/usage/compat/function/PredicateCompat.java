package com.dalsaria.flames.provider.support.usage.compat.function;

public interface PredicateCompat<T> {
    boolean test(T t);
}
