/*
 * Builds splash-ad widgets by type for one SplashView. createView picks a BaseAdWidget subclass
 * from the AdWidgetType constant and creates it with the ad manager's application context. It then
 * hands the widget the stored container so the widget can attach its views there.
 */
package app.splash.widget;

import android.content.Context;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import ad.splash.byte_.char_.SplashView;
import app.splash.widget.item.AdTagWidget;
import app.splash.widget.item.AdTimerWidget;
import app.splash.widget.item.AppIconWidget;
import app.splash.widget.item.CountdownWidget;
import app.splash.widget.item.SkipWidget;
import app.splash.widget.item.SplashTipWidget;

public class AdViewFactory {
    public SplashView container;

    public AdViewFactory() {
    }

    public AdViewFactory(SplashView container) {
        this.container = container;
    }

    public BaseAdWidget createView(Enum type) {
        BaseAdWidget baseAdWidget = null;
        Context context = DalsariaAdManager
                .getInstance()
                .getApplicationContext();

        // COUNTDOWN yields AdTimerWidget and AD_SKIP yields CountdownWidget; UNKNOWN or any other
        // value leaves the result null.
        if (type == AdWidgetType.COUNTDOWN) {
            baseAdWidget = new AdTimerWidget(context);

        } else if (type == AdWidgetType.APP_ICON) {
            baseAdWidget = new AppIconWidget(context);

        } else if (type == AdWidgetType.SPLASH_TIP) {
            baseAdWidget = new SplashTipWidget(context);

        } else if (type == AdWidgetType.AD_FONT) {
            baseAdWidget = new AdTagWidget(context);

        } else if (type == AdWidgetType.AD_SKIP) {
            baseAdWidget = new CountdownWidget(context);

        } else if (type == AdWidgetType.SKIP) {
            baseAdWidget = new SkipWidget(context);
        }

        // The shown widgets attach their views to the container during this call; a null result
        // skips it, so an unmatched type just returns null.
        if (baseAdWidget != null)
            baseAdWidget.setAdContainer(container);
        return baseAdWidget;
    }
}
