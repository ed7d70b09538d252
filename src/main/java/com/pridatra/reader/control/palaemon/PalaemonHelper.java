/*
 * Preset FocusedBgResource styles for the focus highlight: a four-corner image frame with offsets
 * of 10, the same frame without animation, the same frame with offsets of 6, a fully transparent
 * frame and a rounded style. copyRect gives callers a separate object built from the FOCUSED_RECT
 * values, so they can change it without touching the shared preset.
 */
package com.pridatra.reader.control.palaemon;

import com.dalsaria.palaemon.delegate.PalaemonFocusPaintViewDelegate;
import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.xfunc.usage.XLazy;
import com.pridatra.reader.R;

/**
 * Describe：镂空
 */

public final class PalaemonHelper {

    private PalaemonHelper() {
    }

    /** 四角镂空痕迹*/
    public static final XLazy<FocusedBgResource> FOCUSED_RECT = new XLazy<>(() -> {
        FocusedBgResource focusedBgResource = new FocusedBgResource(
                PalaemonFocusPaintViewDelegate.DrawType.eight,//绘制类型
                R.drawable.focus_rect, //图片
                55,//角长度
                192,//镂空宽度
                192, 10, 10, 10, 10
                //镂空高度 左方偏移 上方偏移 右方偏移 底部偏移
        );
        focusedBgResource.setFocusedBgType(1); //如果用四角 就可以设置为1
        return focusedBgResource;
    });
    /** 四角镂空痕迹 不开启动画*/
    public static final XLazy<FocusedBgResource> FOCUSED_RECT_JUMP = new XLazy<>(() -> {
        FocusedBgResource focusedBgResource = new FocusedBgResource(
                PalaemonFocusPaintViewDelegate.DrawType.eight,//绘制类型
                R.drawable.focus_rect, //图片
                55,//角长度
                192,//镂空宽度
                192, 10, 10, 10, 10
                //镂空高度 左方偏移 上方偏移 右方偏移 底部偏移
        );
        focusedBgResource.setFocusedBgType(1); //如果用四角 就可以设置为1
        focusedBgResource.setDrawWithAnimation(false);  // 图片跳转无动画
        return focusedBgResource;
    });
    /** 四角镂空痕迹*/
    public static final XLazy<FocusedBgResource> FOCUSED_RECT_2 = new XLazy<>(() -> {
        FocusedBgResource focusedBgResource = new FocusedBgResource(
                PalaemonFocusPaintViewDelegate.DrawType.eight,//绘制类型
                R.drawable.focus_rect, //图片
                55,//角长度
                192,//镂空宽度
                192, 6, 6, 6, 6
                //镂空高度 左方偏移 上方偏移 右方偏移 底部偏移
        );
        focusedBgResource.setFocusedBgType(1); //如果用四角 就可以设置为1
        return focusedBgResource;
    });
    /** 透明框*/
    public static final XLazy<FocusedBgResource> TRANSPARENT = new XLazy<>(PalaemonHelper::getTransparentRes);

    /** 设置成透明的框*/
    private static FocusedBgResource getTransparentRes() {
        FocusedBgResource focusedBgResource = new FocusedBgResource(
                PalaemonFocusPaintViewDelegate.DrawType.eight,//绘制类型
                R.drawable.transparent_bg, //透明图片
                0,  //角长度
                0,  //宽度
                0, 0, 0, 0, 0
                //高度，偏移值均为0 不偏移
        );
        focusedBgResource.setFocusedBgType(1);
        return focusedBgResource;
    }

    /** 框  圆角痕迹*/
    public static final XLazy<FocusedBgResource> FOCUSED_ROUND_HEIGHT_EIGHTY = new XLazy<>(() -> {
        FocusedBgResource focusedBgResource = new FocusedBgResource(
                PalaemonFocusPaintViewDelegate.DrawType.four, //绘制类型
                0, //不使用图片
                80,
                346,    //宽度
                168, 44,   //高度 左方偏移
                44, 44, 44    //上方 右方 底部偏移
        );
        focusedBgResource.setFocusedBgType(2); //圆角样式
        return focusedBgResource;
    });
    /**
     * Only the nine constructor values are carried over; the setFocusedBgType(1) call applied to
     * FOCUSED_RECT is not repeated on the copy, so a caller who needs that type must set it.
     */
    public static FocusedBgResource copyRect() {
        FocusedBgResource rect = FOCUSED_RECT.get();
        return new FocusedBgResource(
                rect.drawType,
                rect.resId,
                rect.cornerLength,
                rect.cursorWidth,
                rect.cursorHeight,
                rect.leftoffset,
                rect.topOffset,
                rect.rightOffset,
                rect.bottomOffset
        );
    }

    public static int getRecyclerViewSpeed() {
        // Always returns 0 and reads no state.
        return 0;
    }
}
