package ad.layout;

import android.view.View;

import ad.sdk.core.module.display.holder.AdMediaHolder;

/**
 * 媒体布局容器
 */
public interface ViewLayouter<V extends View> {

    /**
     * @param view view
     * @param data 基础数据
     */
    void layout(V view, AdMediaHolder data);

}
