package com.dalsaria.xfunc.func;

import com.pridatra.reader.util.usage.Func0;

public interface XFunc0 extends Func0 {
}
