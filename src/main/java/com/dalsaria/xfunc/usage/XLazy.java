/*
 * Holds a value built by the creation function on the first get() and returns that same instance
 * afterwards. With isSync the first build runs inside a lock on this object behind a double check;
 * without it no lock is taken.
 */
package com.dalsaria.xfunc.usage;

import android.support.annotation.NonNull;

import com.dalsaria.xfunc.func.XFunc0R;

/**
 * 延迟创建实例，首次获取时才通过creation创建。
 */
public class XLazy<T> {
    private XFunc0R<T> creation;
    private T instance;
    private boolean isSync = true;

    /**
     * 线程安全的延迟创建
     */
    public XLazy(@NonNull XFunc0R<T> creation) {
        this(true, creation);
    }

    /**
     * With isSync false two threads reaching get() together can each call creation.
     */
    public XLazy(boolean isSync, @NonNull XFunc0R<T> creation) {
        this.isSync = isSync;
        this.creation = creation;
    }

    /**
     * 获取实例
     */
    public T get() {
        return isSync ? getInternalSync() : getInternal();
    }

    /**
     * 获取实例（加锁）
     */
    private T getInternalSync() {
        T result = instance;
        // If creation returns null, instance stays null and the next get() calls creation again.
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    instance = result = creation.call();
                }
            }
        }

        return result;
    }

    /**
     * 获取实例（不加锁）
     */
    private T getInternal() {
        T result = instance;
        if (result == null) {
            instance = result = creation.call();
        }
        return result;
    }
}
