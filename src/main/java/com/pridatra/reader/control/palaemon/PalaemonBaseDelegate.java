/*
 * Contract for controlling a focus highlight drawn over a layout: move it by an offset, hide it,
 * show it at the current focus, expose its paint view, and attach child views that stay in step
 * with it.
 */
package com.pridatra.reader.control.palaemon;

import android.support.annotation.Nullable;
import android.view.View;

import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintView;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintViewChild;

/**
 * 类 : 镂空接口类.
 */

interface PalaemonBaseDelegate {

    void moveFocused(int moveX, int moveY);

    void hideFocusedPaintView();

    //获取到的焦点焦点View，就居中显示
    void hideFocusedPaintViewAutoShow();

    void showFocusedPaintView(@Nullable View focusedView);

    DalsariaPalaemonFocusPaintView getDalsariaFocusPaintView();

    /**
     * 外层的FrameLayout 上层添加一个对应的view 和画框相对应同步的View对象
     * @param paintViewChild 相对应的画框对调对象
     */
    void addPaintViewChild(DalsariaPalaemonFocusPaintViewChild paintViewChild);

}
