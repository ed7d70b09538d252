package app.splash.widget;

/**
 * type of ad widget
 * - {@link #COUNTDOWN}
 * - {@link #APP_ICON}
 * - {@link #SPLASH_TIP}
 * - {@link #SKIP}
 * - {@link #AD_FONT}
 * - {@link #AD_SKIP}
 * - {@link #UNKNOWN}
 */
public enum AdWidgetType{
    /**
     * 广告倒计时进度条
     */
    COUNTDOWN,
    /**
     * AppIcon
     */
    APP_ICON,
    /**
     * SplashTip
     */
    SPLASH_TIP,
    /**
     * 广告底下提示框
     */
    SKIP,
    /**
     * 广告字样
     */
    AD_FONT,
    /**
     * 广告倒计时及退出提示
     */
    AD_SKIP,
    /**
     * 未知组件
     */
    UNKNOWN
}
