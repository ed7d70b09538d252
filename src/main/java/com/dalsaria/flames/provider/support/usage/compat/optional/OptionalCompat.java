/*
 * Holds at most one non-null value, mirroring java.util.Optional. A null value field means empty,
 * and the private no-argument constructor is used only for the shared EMPTY, so every empty
 * instance is that one object. Static factories build instances; filter, map and flatMap return
 * other instances and never change this one. The get and orElse family unwrap the value and differ
 * only in what happens when it is absent.
 */
package com.dalsaria.flames.provider.support.usage.compat.optional;

import android.support.annotation.Nullable;

import com.dalsaria.flames.provider.support.usage.compat.ObjectsCompat;
import com.dalsaria.flames.provider.support.usage.compat.function.ConsumerCompat;
import com.dalsaria.flames.provider.support.usage.compat.function.FunctionCompat;
import com.dalsaria.flames.provider.support.usage.compat.function.PredicateCompat;
import com.dalsaria.flames.provider.support.usage.compat.function.SupplierCompat;

import java.util.NoSuchElementException;

/**
 * Optional兼容
 *
 */
public class OptionalCompat<T> {

    /**
     * Shared empty instance. Its value is null and never changes, so one object can serve every
     * type parameter.
     */
    private static final OptionalCompat<?> EMPTY = new OptionalCompat<>();

    @SuppressWarnings("unchecked")
    public static <T> OptionalCompat<T> empty() {
        // The cast never yields a wrongly typed value, because EMPTY's value is null and get()
        // throws before returning it.
        return (OptionalCompat<T>) EMPTY;
    }

    private final T value;

    private OptionalCompat() {
        this.value = null;
    }

    private OptionalCompat(T value) {
        // Only of() uses this constructor, and the value goes through
        // ObjectsCompat.requireNonNull, so isPresent can rely on value != null.
        this.value = ObjectsCompat.requireNonNull(value);
    }

    public static <T> OptionalCompat<T> of(T value) {
        return new OptionalCompat<>(value);
    }

    public static <T> OptionalCompat<T> ofNullable(@Nullable T value) {
        // Null maps to the shared EMPTY; anything else goes through of().
        return value == null ? empty() : of(value);
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }


    public void ifPresent(ConsumerCompat<? super T> consumer) {
        if (value != null)
            consumer.accept(value);
    }

    public OptionalCompat<T> filter(PredicateCompat<? super T> predicate) {
        ObjectsCompat.requireNonNull(predicate);
        // An empty instance is returned as itself without calling the predicate. A present one
        // survives only if the predicate accepts it: of(5) with x > 3 stays of(5), while with x >
        // 9 it becomes empty().
        if (!isPresent())
            return this;
        else
            return predicate.test(value) ? this : empty();
    }

    public <U> OptionalCompat<U> map(FunctionCompat<? super T, ? extends U> mapper) {
        ObjectsCompat.requireNonNull(mapper);
        if (!isPresent())
            return empty();
        else {
            // A mapper that returns null yields empty rather than failing, so of("a").map(s ->
            // null) is empty.
            return OptionalCompat.ofNullable(mapper.apply(value));
        }
    }


    public <U> OptionalCompat<U> flatMap(FunctionCompat<? super T, OptionalCompat<U>> mapper) {
        ObjectsCompat.requireNonNull(mapper);
        if (!isPresent())
            return empty();
        else {
            // Unlike map, the mapper's result is returned as-is after a null check, not wrapped
            // again.
            return ObjectsCompat.requireNonNull(mapper.apply(value));
        }
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public T orElseGet(SupplierCompat<? extends T> other) {
        // The supplier runs only when no value is present.
        return value != null ? value : other.get();
    }

    public <X extends Throwable> T orElseThrow(SupplierCompat<? extends X> exceptionSupplierCompat) throws X {
        if (value != null) {
            return value;
        } else {
            // The supplier is called, and its exception thrown, only when empty; a present value
            // returns without calling it.
            throw exceptionSupplierCompat.get();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by contained value, so two empties are equal and of("a") equals
        // ofNullable("a").
        return (this == obj) || (obj instanceof OptionalCompat
                && ObjectsCompat.equals(value, ((OptionalCompat<?>) obj).value));
    }


    @Override
    public int hashCode() {
        return ObjectsCompat.hashCode(value);
    }


    @Override
    public String toString() {
        // Prints OptionalCompat[a] for of("a"), or OptionalCompat.empty when absent.
        return value != null
                ? String.format("OptionalCompat[%s]", value)
                : "OptionalCompat.empty";
    }
}
