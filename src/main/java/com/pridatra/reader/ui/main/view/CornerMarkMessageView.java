/*
 * This is a corner badge that shows a network-type icon and a running clock. Each constructor
 * inflates the layout and registers a connectivity broadcast receiver. It then picks the icon for
 * the current connection and starts a repeating 60-second interval. setTime sets the base
 * timestamp. Every tick adds the period to it and re-renders the text through DateUtil. The
 * receiver and the timer stay active until finish() is called. The owner must therefore call
 * finish() once when the view is discarded.
 */
package com.pridatra.reader.ui.main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.AttributeSet;

import com.dalsaria.xlog.XLog;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.util.DateUtil;
import com.pridatra.reader.util.NetUtil;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CornerMarkMessageView extends XRelativeLayout{
    private XImageView netIconIv;
    private XTextView timeTv;
    private Context context;


    /**
     * Serves two purposes: it is the interval length in seconds, and it is the amount added to
     * timestamp on each tick.
     */
    private long period = 60;
    /**
     * This is the value currently displayed. setTime replaces it, and each timer tick advances it
     * by period.
     */
    private long timestamp = 0;
    /**
     * Assigned inside onSubscribeCompat. It stays null if finish() runs before the subscription is
     * delivered.
     */
    private Disposable timerDisposable;

    public CornerMarkMessageView(Context context) {
        super(context);
        initView(context);
    }

    public CornerMarkMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CornerMarkMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor runs this, so each instance registers connectionReceiver exactly once and
     * relies on finish() to undo it.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_corner_mark, this);
        this.context = context;
        netIconIv = (XImageView) findViewById(R.id.view_corner_mark_net_icon);
        timeTv = (XTextView) findViewById(R.id.view_corner_mark_time);

        /*
         * 注册接收消息处理的receiver
         */
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(connectionReceiver, intentFilter);
        // Sets the icon right away, so it is correct before the first connectivity broadcast
        // arrives.
        fitNetType(context);
        timer();
    }

    /**
     * Replaces the base time and redraws at once. Later ticks continue from this value; for
     * example, setTime(t) followed by one tick shows t + 60.
     */
    public void setTime(long time) {
        this.timestamp = time;
        refreshTime();
    }

    private void refreshTime() {
        String time = DateUtil.getNumberTimeM(timestamp);
        timeTv.setText(time);
    }

    /**
     * Ticks are produced on the io scheduler and moved to the main thread, so refreshTime touches
     * timeTv only on the UI thread.
     */
    private void timer() {
        // The subscription is kept so that finish() disposes it along with the receiver.
        Observable.interval(period, TimeUnit.SECONDS, Schedulers.io())
                .repeat()
                .observeOn(RxCompat.getSchedulerOnMain())
                .subscribe(new RxCompatObserver<Long>(){

                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNextCompat(Long aLong) {
                        XLog.d("xcc", "onNextCompat:" + aLong);
                        // The displayed time moves by the fixed period rather than being re-read
                        // from a clock.
                        timestamp = timestamp + period;
                        refreshTime();
                    }

                    @Override
                    public void onCompleteCompat() {
                        super.onCompleteCompat();
                    }
                });
    }

    /**
     * 接收网络状态变化的Receiver
     */
    BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          fitNetType(context);
        }
    };

    /**
     * Maps the connection type to an icon. TYPE_WIFI gives wifi, TYPE_MOBILE or TYPE_ETHERNET
     * gives wired, and any other value gives no_wired.
     */
    private void fitNetType(Context context){
        // 得到网络连接信息
        int type = NetUtil.getNetWorkConnectionType(context);
        if (type == ConnectivityManager.TYPE_WIFI) {
            // 无线
            setNetIconBg(R.drawable.wifi);
        } else if (type == ConnectivityManager.TYPE_MOBILE || type==ConnectivityManager.TYPE_ETHERNET) {
            // 有线
            setNetIconBg(R.drawable.wired);
        } else {
            // 未知
            setNetIconBg(R.drawable.no_wired);
        }
    }

    /**
     * The change is posted to the view's message queue, so it runs on the UI thread whichever
     * thread called it.
     */
    private void setNetIconBg(final int drawableId){
        post(new Runnable() {
            @Override
            public void run() {
                netIconIv.setBackgroundResource(drawableId);
            }
        });
    }

    /**
     * Must be called exactly once: unregisterReceiver throws if the receiver is no longer
     * registered.
     */
    public void finish(){
        context.unregisterReceiver(connectionReceiver);
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }
}
