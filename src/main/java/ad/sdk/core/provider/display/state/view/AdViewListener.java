package ad.sdk.core.provider.display.state.view;

import app.ad.model.AdPlacement;
import ad.sdk.core.module.display.holder.AdMediaHolder;

/**
 * 广告事件监听.
 */
public interface AdViewListener<V, R extends AdMediaHolder<? extends AdPlacement>> {

    /**
     * 绑定事件
     *
     * @param view   View
     * @param holder Holder
     */
    void onBind(V view, R holder);

    /**
     * 准备播放
     */
    void onPrepare();

    /**
     * 准备就绪
     */
    void onReady();

    /**
     * 播放结束
     */
    void onClose();

    /**
     * 播放异常
     *
     * @param throwable 异常
     */
    void onError(Throwable throwable);

    /**
     * 输出
     *
     * @param message 消息
     */
    void onMessage(String message);
}
