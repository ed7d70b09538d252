/*
 * Shows a pair of previous and next image buttons inflated from a layout and forwards their clicks
 * to a listener. The view can be shown or hidden directly, or hidden after three seconds through
 * an RxJava timer. The pending timer is kept in a shared Disposable, so each timerHide call
 * cancels the earlier countdown and starts a new one.
 */
package com.dalsaria.flames.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dalsaria.flames.R;
import com.zalratec.provider.support.bridge.compat.RxCompatCompleteObserver;
import com.dalsaria.flames.ui.base.view.FlaImageView;
import com.dalsaria.flames.ui.util.ViewUtil;
import com.dalsaria.gonzalez.layout.GonRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 描述：上一个和下一个的view
 */

public class LastAndNextView extends GonRelativeLayout implements View.OnClickListener {

    private FlaImageView lastIv;//上一个
    private FlaImageView nextIv;//下一个
    private OnLastAndNextViewListener listener;
    /**
     * This holds the subscription of the pending auto-hide timer so that a later timerHide call
     * can cancel it.
     */
    private Disposable disposable;


    public void setListener(OnLastAndNextViewListener listener) {
        this.listener = listener;
    }

    public LastAndNextView(Context context) {
        super(context);
        initView();
    }

    public LastAndNextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public LastAndNextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fla_view_last_next, this);
        lastIv = findViewById(R.id.fla_view_last_next_show_last_iv);
        nextIv = findViewById(R.id.fla_view_last_next_show_next_iv);
        lastIv.setOnClickListener(this);
        nextIv.setOnClickListener(this);

    }

    public void show() {
        ViewUtil.showView(this);
    }

    public void hide() {
        ViewUtil.hideView(this);
    }

    /**
     * This only starts a countdown while the view is visible. Calling it again restarts the full
     * 3000 ms wait rather than adding a second timer.
     */
    public void timerHide() {
        if (getVisibility() == VISIBLE) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // The timer runs on the computation scheduler, and its completion is delivered on the
            // Android main thread, where the view can be hidden.
            Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxCompatCompleteObserver<Long>() {
                        @Override
                        public void onSubscribeCompat(Disposable d) {
                            // The subscription is stored as soon as it starts, so a timerHide call
                            // made during the wait can dispose of it.
                            disposable = d;
                        }

                        @Override
                        public void onCompleteCompat() {
                            ViewUtil.hideView(LastAndNextView.this);
                        }
                    });

        }
    }


    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored. Each callback receives the clicked image view.
        if (listener != null) {
            if (view == lastIv) {
                listener.onLastClick(lastIv);
            } else if (view == nextIv) {
                listener.onNextClick(nextIv);
            }
        }
    }

    public interface OnLastAndNextViewListener {
        void onLastClick(View view);

        void onNextClick(View view);
    }

}
