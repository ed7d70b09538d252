/*
 * Renders an image advert on each countdown tick. Depending on the advert's position, it shows the
 * remaining seconds, toggles the ad tag, reveals the skip control once the skip time has passed,
 * and sets focus. Screen-saver adverts show no timer; instead their text, icon and image fade out
 * and back in.
 */
package ad.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdPlacement;
import app.ad.model.Advertisement;
import ad.splash.image.byte_.case_.try_.ImageAdView;
import ad.splash.byte_.char_.SplashView;

/**
 * 展示图片广告的 presenter
 */
public class ImageAdPresenter<V extends SplashView, R extends AdMediaHolder<AdPlacement>>
    extends CountdownAdPresenter<V, R> {


    @Override
    public void render(V view, R ad) throws Throwable {
        //倒计时处理
        Advertisement advertisement = ad.getMedia().getAdvertisement();
        Integer position = advertisement.getAdPosition();
        //控制广告的展示和角标
        if(!(position==AdPosition.SCREEN_SAVER.getId() || position==AdPosition.VIDEO_PAUSE.getId() || position==AdPosition.VIDEO_FLOAT.getId()) ) {
            view.setTime(ad.getStatus());
        } else if(position==AdPosition.SCREEN_SAVER.getId()){
            // For screen savers, status 1 is the last rendered tick, so the views fade out then.
            // They fade back in when the status equals the advert's seconds.
            if (ad.getStatus() == 1) {
                fadeViews(view, 0f);
            } else if (ad.getStatus() == advertisement.getSeconds()) {
                fadeViews(view, 1f);
            }
        }
        view.setAdTagHideEnable(advertisement.getShowAd() == 1);

        //跳过逻辑
        if (position==AdPosition.VIDEO_PRE.getId()) {
            // Skip appears once the elapsed seconds reach the skip time. With 15 seconds and a
            // skip time of 5, it shows from status 10 downward; before that, this step changes
            // nothing.
            if (advertisement.getSecondsOrDefault(0) - advertisement.getSkipTimeOrDefault(0) >= ad.getStatus()) {
                // Back-exit and the skip control are enabled only when the view is full screen.
                if (view.isFullScreen()) {
                    this.presenter.setBackExitEnabled(true);
                    view.setSkipAdVisible(View.VISIBLE);
                    view.invalidate();
                } else {
                    this.presenter.setBackExitEnabled(false);
                    view.setSkipAdVisible(View.INVISIBLE);
                }
            }
            view.setisSplashAdVisible(false);
        } else if(position==AdPosition.SPLASH.getId()){
            if (advertisement.getSecondsOrDefault(0) - advertisement.getSkipTimeOrDefault(0) >= ad.getStatus()) {
                if (view.isFullScreen()) {
                    this.presenter.setBackExitEnabled(true);
                    view.setSplashSkipAdVisible(View.VISIBLE);
                    view.invalidate();
                } else {
                    this.presenter.setBackExitEnabled(false);
                    view.setSplashSkipAdVisible(View.INVISIBLE);
                }
            }
            view.setisSplashAdVisible(true);
            // Splash adverts always enable ad tag hiding, overriding the showAd setting applied
            // above.
            view.setAdTagHideEnable(true);
        }

        //焦点获取逻辑
        if(!(position==AdPosition.SPLASH.getId() || position==AdPosition.SCREEN_SAVER.getId() || position==AdPosition.VIDEO_PRE.getId())|| !view.isFullScreen()){
            view.setFocusable(false);
            view.clearFocus();
        }else{
            view.setFocusable(true);
            view.requestFocus();
        }
    }

    /**
     * Animates to the target alpha over one second. The text and icon views are optional, but the
     * view must be an ImageAdView, or else the cast throws and the countdown reports the error
     * through onError.
     */
    private void fadeViews(V view, float to) {
        TextView adTextTv = view.getAdTextTv();
        if (adTextTv != null) {
            adTextTv.animate().alpha(to).setDuration(1000L);
        }
        ImageView appIconView = view.getAppIconView();
        if (appIconView != null) {
            appIconView.animate().alpha(to).setDuration(1000L);
        }
        ((ImageAdView) view).getAdImageView().animate().alpha(to).setDuration(1000L);
    }
}
