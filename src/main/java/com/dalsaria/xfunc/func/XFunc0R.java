package com.dalsaria.xfunc.func;

import com.pridatra.reader.util.usage.Func0R;

public interface XFunc0R<R> extends Func0R<R> {
}
