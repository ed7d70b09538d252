/*
 * Shared Glide bitmap transformations: plain centre crop, rounded corners at three radii, rounded
 * top corners only, and a circle. Each is wrapped in XLazy with a supplier that builds it from the
 * application context, so PandaReaderApplication.instance must be set before a supplier runs.
 * Corner radii are pixel sizes read from dimension resources through
 * ResUtil.getDimensionPixelSize, so they can be changed in resources without touching this class.
 */
package com.pridatra.reader.control.glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsaria.xfunc.usage.XLazy;
import com.pridatra.reader.R;
import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.util.ResUtil;

/**
 * Describe：Glide特效处理
 */

public final class GlideHelper {

    private GlideHelper() {
    }
    /** 裁剪*/
    public static final XLazy<CenterCrop> CENTER_CROP_TRANSFORM = new XLazy<>(() -> new CenterCrop(PandaReaderApplication.instance.getApplicationContext()));
    /** 圆角小效果*/
    public static final XLazy<RoundTransform> ROUND_TRANSFORM_SMALL = new XLazy<>(() -> new RoundTransform(PandaReaderApplication.instance.getApplicationContext(), ResUtil.getDimensionPixelSize(R.dimen.size_corner_radius_small)));
    /** 圆角中效果*/
    public static final XLazy<RoundTransform> ROUND_TRANSFORM_MIDDLE = new XLazy<>(() -> new RoundTransform(PandaReaderApplication.instance.getApplicationContext(), ResUtil.getDimensionPixelSize(R.dimen.size_corner_radius_middle)));

    /** 圆角中效果,上方圆角*/
    public static final XLazy<RoundTransformTop> ROUND_TRANSFORM_TOP = new XLazy<>(() -> new RoundTransformTop(PandaReaderApplication.instance.getApplicationContext(), ResUtil.getDimensionPixelSize(R.dimen.size_corner_radius_middle)));

    /** 圆角大效果*/
    public static final XLazy<RoundTransform> ROUND_TRANSFORM_BIG = new XLazy<>(() -> new RoundTransform(PandaReaderApplication.instance.getApplicationContext(), ResUtil.getDimensionPixelSize(R.dimen.size_corner_radius_big)));
    /** 圆形效果*/
    public static final XLazy<CircleTransform> CIRCLE_TRANSFORM = new XLazy<>(() -> new CircleTransform(PandaReaderApplication.instance.getApplicationContext()));


}
