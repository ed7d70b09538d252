/*
 * Static helpers that pass a value to a callback, in the style of extension scope functions.
 * _callIfNotNull is built on _callCondition with a non-null predicate, the others call the
 * callback directly, and _callSafe catches whatever a no-argument action throws.
 */
package com.dalsaria.xfunc.usage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalsaria.xfunc.func.XFunc0;
import com.dalsaria.xfunc.func.XFunc1;
import com.dalsaria.xfunc.func.XFunc1R;

/**
 * Function helper. Uses like extension of any object. <br/>
 * <p>
 * 帮助类。 提供类似拓展方法的功能。
 */
public class Usage {

    /**
     * 仅当t不为null时执行setFunc。
     */
    public static <T> void _callIfNotNull(@Nullable T t, @NonNull XFunc1<T> setFunc) {
        // With a null t the predicate returns false, so setFunc never runs.
        _callCondition(t, new XFunc1R<T, Boolean>() {
            @Override
            public Boolean call(T value) {
                return value != null;
            }
        }, setFunc);
    }

    /**
     * apply会提供一个参数（当前对象），之后就可以对此对象进行操作，最后返回当前对象。<br/>
     */
    public static <T> T _apply(T t, @NonNull XFunc1<T> callFunc) {
        callFunc.call(t);
        return t;
    }

    /**
     * 满足条件condition的时候，执行callFunc。
     */
    public static <T> void _callCondition(T t, @NonNull XFunc1R<T, Boolean> condition, @NonNull XFunc1<T> callFunc) {
        // The Boolean is unboxed here, so a condition that returns null throws
        // NullPointerException.
        if (condition.call(t)) {
            callFunc.call(t);
        }
    }

    /**
     * 以t调用callFunc，不做非空判断。
     */
    public static <T> void _use(T t, @NonNull XFunc1<T> callFunc) {
        callFunc.call(t);
    }

    /**
     * 以receiver调用callFunc，并返回callFunc的结果。
     */
    public static <T, R> R _with(T receiver, @NonNull XFunc1R<T, R> callFunc) {
        // Returns whatever callFunc returns, whereas _apply returns the receiver itself.
        return callFunc.call(receiver);
    }

    /**
     * execute action safely, just print the Throwable if action throws one of them.<br/>
     * <br/>
     * 执行一个操作，如果发生了任何问题，异常将被捕捉并打印。
     */
    public static void _callSafe(XFunc0 action) {
        try {
            action.call();
        } catch (Throwable throwable) {
            // Catching Throwable also catches Errors, and the caller gets no sign that the action
            // failed.
            throwable.printStackTrace();
        }
    }

}
