package ad.layout.holder;

import android.support.annotation.NonNull;
import android.view.View;

import app.ad.model.AdPlacement;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import ad.presenter.AdPresenter;
import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.layout.ViewLayouter;

/**
 * 对 每类广告展示的方式，包名容器，布局
 * 1. {@link AdViewHolder}
 * 2. {@link ViewLayouter}
 * 3. {@link AdPresenter}
 *
 * @param <V>  View
 * @param <XV> {@link AdViewHolder} 中的View
 * @param <M>  广告基础类型
 * @param <XM> {@link AdViewHolder}  中的广告类型
 */
public class LayouterHolder<V extends View, XV extends V, M extends AdMediaHolder<AdPlacement>, XM extends M> {
    /**
     * 布局
     */
    public ViewLayouter<V> layouter;

    /**
     * 转换器 ，将广告转换为满足广告类型  {@link #binder } 的数据模型
     * 根据 广告位前端页面中所需要显示的UI ，将广告转换为指定的数据模型
     */
    public AdPresenter<XM> adapter;


    /**
     * 实现 广告绑定：创建 View 并填充广告数据
     */
    public AdViewHolder<XV, XM> binder;

    /**
     * @param layouter 布局
     * @param adapter  转换器 ，将广告转换为满足广告类型  {@link #binder } 的数据模型 根据 广告位前端页面中所需要显示的UI ，将广告转换为指定的数据模型
     * @param binder   实现 广告绑定：创建 View 并填充广告数据
     */
    public LayouterHolder(@NonNull ViewLayouter<V> layouter, @NonNull AdPresenter<XM> adapter, @NonNull AdViewHolder<XV, XM> binder) {
        // The three parts must agree on the model type XM: the adapter makes it and the binder
        // binds it.
        this.layouter = layouter;
        this.adapter = adapter;
        this.binder = binder;
    }

    /**
     * 根据 广告位前端页面中所需要显示的UI ，将广告转换为指定的数据模型
     */
    @NonNull
    public AdPresenter<XM> getLayouter() {
        return adapter;
    }

    /**
     * 实现 广告绑定：创建 View 并填充广告数据
     */
    @NonNull
    public AdViewHolder<XV, XM> getBinder() {
        return binder;
    }

    /**
     * 布局
     */
    @NonNull
    public ViewLayouter<V> getAdapter() {
        return layouter;
    }
}
