package com.dalsaria.xfunc.func;

import com.pridatra.reader.util.usage.Func1R;

public interface XFunc1R<T, R> extends Func1R<T, R> {
}
