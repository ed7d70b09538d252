package com.dalsaria.flames.provider.support.usage.compat.function;

public interface SupplierCompat<T> {
    T get();
}
