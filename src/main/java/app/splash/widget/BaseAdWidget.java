/*
 * Common base for splash-ad widgets: a RelativeLayout that each subclass fills with child views
 * when given the SplashView, positions through setWidgetLayoutParams and tears down through
 * release. The context field comes from the ad manager's application context rather than the
 * constructor argument, and most subclasses build their children from it.
 */
package app.splash.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import ad.splash.byte_.char_.SplashView;
import app.splash.widget.item.SkipWidget;

import java.util.HashMap;
import java.util.Map;

/**
 * 包含广告容器的作为广告基本元素的容器
 */
public abstract class BaseAdWidget extends RelativeLayout {
    public static final String TAG = BaseAdWidget.class.getSimpleName();
    /**
     * 提供子类绑定
     */
    public SplashView adContainer;
    public Context context = DalsariaAdManager
            .getInstance()
            .getApplicationContext();
    /**
     * key class所对应的view
     */
    public Map<SkipWidget.SkipViewKey,View> subElements = new HashMap<>();

    /**
     * The shown subclasses override this without calling it, so they attach views instead of
     * storing the reference.
     */
    public void setAdContainer(SplashView adContainer) {
        this.adContainer = adContainer;
    }

    /**
     * Returns the map itself, not a copy, so callers see later puts; SkipWidget fills it with its
     * three child views, and the other shown widgets leave it empty.
     */
    public Map<SkipWidget.SkipViewKey, View> getSubElementsFromWidget(){
        return subElements;
    }

    public BaseAdWidget(Context context) {
        super(context);
    }

    public BaseAdWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setWidgetLayoutParams(RelativeLayout.LayoutParams params);

    public abstract void release();
}
