package ad.sdk.core.provider.display.state.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.ad.model.AdPlacement;
import app.ad.model.Advertisement;
import ad.view.AdViewBinder;
import ad.exception.AdException;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import ad.view.byte_.video.VideoAdLayout;
import app.loading.byte_case_new.LoadingView;
import app.util.device.StringUtils;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import java.lang.ref.WeakReference;

/**
 * 广告视图操作类.
 */
public abstract class AdViewHolder<V extends View, M extends AdMediaHolder<AdPlacement>> implements View.OnKeyListener {

    public static final String TAG = AdViewHolder.class.getSimpleName();
    public AdMediaHolder model;
    @Nullable
    public AdViewListener<V, M> listener;
    public WeakReference<V> viewRef;
    public AdViewBinder<V, M> lifecycleCallback;
    public boolean backExitEnabled;

    @MainThread
    @Nullable
    public abstract V createView(@NonNull Context context);

    public abstract boolean canBind(V view, M model) throws Throwable;

    public abstract void onDetach(V view) throws Throwable;

    public AdViewHolder() {
    }

    /**
     * 绑定广告媒体资源.
     */
    private void bindView(V view, M model) throws Throwable {
        //暂存绑定视图
        this.viewRef = new WeakReference<>(view);
        if (canBind(view, model)) {
            if (null != this.listener) {
                listener.onBind(view, model);
            }
            if (null != lifecycleCallback) {
                this.lifecycleCallback.bind(this, model, viewRef);
            }
            //监听事件
            view.setOnKeyListener(this);
        } else {
            if (!(view instanceof VideoAdLayout)) {
                throw new AdException("Target bind error.");
            }
        }
    }

    public void setLifecycleCallback(AdViewBinder<V, M> lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    /**
     * 绑定广告媒体资源.
     */
    public void bind(V view, M model) {
        try {
            this.model = model;
            this.viewRef = new WeakReference<>(view);
            //绑定事件
            if (null != listener) {
                listener.onBind(view, model);
            }
            if (null != lifecycleCallback) {
                this.lifecycleCallback.bind(this, model, viewRef);
            }
            //监听事件
            view.setOnKeyListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            //监听错误
            if (null != listener) {
                this.listener.onError(e);
            }
        }
    }

    @Nullable
    public V getView() {
        return this.viewRef == null ? null : this.viewRef.get();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        String tip = "keyCode =" + keyCode;

        if (this.listener != null) {
            Advertisement ad = model.getMedia().getAdvertisement();
            Integer resPosition = ad.getAdPosition();
            if (resPosition == AdPosition.SPLASH.getId()) {
                //点击跳转
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                        && event.getAction() != KeyEvent.ACTION_UP) {
                    if (ad.isClickable(false)) {
                        //解析数据
                        if (!TextUtils.isEmpty(ad.getClickParams())) {
                            final String h5Url = StringUtils.getParaNames(ad.getClickParams());
                            this.listener.onPrepare();

                            //延迟打开H5
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingView.getInstance().init().openH5Page(h5Url, ad.getIsFullscreen() == 1);
                                }
                            }, 500);

                        }
                    }
                    return true;
                }
                //返回键
                else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                    if (backExitEnabled && ad.getSecondsOrDefault(0) - ad.getSkipTimeOrDefault(100) >= model.getStatus()) {
                        this.listener.onClose();
                    }
                    return true;
                }
            } else if (resPosition == AdPosition.SCREEN_SAVER.getId()) {
                this.listener.onClose();
            }
        }
        return false;
    }

    @Nullable
    public AdViewListener<V, M> getListener() {
        return listener;
    }

    public void setListener(@Nullable AdViewListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定数据
     */
    public final void bindModel(View view, AdMediaHolder<AdPlacement> model) {
        try {
            this.model = model;
            bindView((V) view, (M) model);
        } catch (Throwable e) {
            //监听错误
            if (null != listener) {
                this.listener.onError(e);
            }
        }
    }

    /**
     * 解除绑定
     */
    public final void unbind(View view) throws Throwable {
        if (this.lifecycleCallback != null) {
            this.lifecycleCallback.release();
        }
        //内部处理
        onDetach((V) view);
    }

    public void setBackExitEnabled(boolean backExitEnabled) {
        this.backExitEnabled = backExitEnabled;
    }
}
