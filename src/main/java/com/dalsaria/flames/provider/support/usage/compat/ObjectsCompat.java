package com.dalsaria.flames.provider.support.usage.compat;

/**
 * java.util.Objects' checks, for devices before API 19.
 */
public final class ObjectsCompat {
    private ObjectsCompat() {
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hashCode(Object o) {
        return o == null ? 0 : o.hashCode();
    }
}
