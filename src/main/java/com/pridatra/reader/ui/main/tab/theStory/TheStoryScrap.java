/*
 * The story tab section. onCreate injects and binds the presenter. When the view is created,
 * initView builds a vertical recycler whose seize adapter maps each TrickFeedVM's view type to one
 * of five holder owners. It then either requests data or reuses the list cached from an earlier
 * load. Presenter callbacks refill the adapter and cache, and pass the time and exit-image URL to
 * optional listeners. Row selection and scroll offsets go to an OnTabScrapListener. initView calls
 * the presenter, so onCreate must run before the view is built.
 */
package com.pridatra.reader.ui.main.tab.theStory;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.axis.Axis;
import com.dalsaria.palaemon.leanback.OnChildViewHolderSelectedListener;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XVerticalRecyclerView;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.main.helper.OnTabScrapListener;
import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.classify.ClassifyViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.recommendp.RecommendPictureViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.recommendt.RecommendTextViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.recommendtp.RecommendTextPicsViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.subject.SubjectViewHolderOwner;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.ui.main.tab.view.Scrap;
import com.pridatra.reader.util.Config;
import com.zalratec.provider.dal.assist.trickfeed.TrickFeedType;
import com.zalratec.provider.dal.util.collection.CollectionUtil;

import java.util.List;

import javax.inject.Inject;

public class TheStoryScrap extends Scrap implements TheStoryContract.IMainViewer {

    private Context context;
    private XVerticalRecyclerView mainRv;

    @Inject
    TheStoryPresenter presenter;

    private TrickFeedSeizeAdapter seizeAdapter;
    /**
     * Kept on the Scrap rather than the view. When the view is rebuilt, initView shows this list
     * instead of fetching again.
     */
    private List<TrickFeedVM> trickFeedCacheList;

    /**
     * All three listeners are optional. Each callback checks for null, so events arriving before a
     * setter is called are dropped.
     */
    private OnTabScrapListener onTabScrapListener;
    private OnRequestExitImgLinsener onRequestExitImgLinsener;

    private TimeListener timeListener;
    /**
     * Running sum of dy from onScrolled. For example, scrolls of +120 then -40 give 80. It is
     * reset when the view is built.
     */
    private int rvScrollIndex;

    public TheStoryScrap(@NonNull BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        // Injection must come first, because bind needs the presenter field to be set.
        getViewerComponent().inject(this);
        presenter.bind(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_main, container, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        initView(view);
    }

    private void initView(View view) {
        this.context = getActivity();

        mainRv = (XVerticalRecyclerView) view.findViewById(R.id.activity_main_rv);
        // A freshly built list starts at the top, so the running offset restarts from zero.
        rvScrollIndex = 0;
        mainRv.setFocusable(false);
        mainRv.setOnKeyInterval(PalaemonHelper.getRecyclerViewSpeed());
        mainRv.setVerticalSpacing(Axis.scale(50));

        // Writes a global flag from the recycler's touch mode. Only in touch mode is a
        // LinearLayoutManager installed; otherwise the recycler keeps the layout manager it
        // already has.
        Config.isPhone = mainRv.isInTouchMode();
        if (Config.isPhone) {
            mainRv.setLayoutManager(new LinearLayoutManager(context));
        }

        // The outer CommonRecyclerAdapter hosts seizeAdapter, which holds the story items and
        // their holder owners.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter();
        seizeAdapter = new TrickFeedSeizeAdapter();

        //滑块的类型
        seizeAdapter.setGetItemType(TrickFeedVM::getViewType);

        //分类
        seizeAdapter.addSupportViewHolder(
                TrickFeedType.CLASSIFY.getType(),
                new ClassifyViewHolderOwner(context, seizeAdapter));

        //专题
        seizeAdapter.addSupportViewHolder(
                TrickFeedType.SUBJECT.getType(),
                new SubjectViewHolderOwner(context, seizeAdapter));

        //推荐 文图
        seizeAdapter.addSupportViewHolder(
                TrickFeedType.RECOMMEND_TEXT_PICS.getType(),
                new RecommendTextPicsViewHolderOwner(context, seizeAdapter));

        //推荐 文
        seizeAdapter.addSupportViewHolder(
                TrickFeedType.RECOMMEND_TEXT.getType(),
                new RecommendTextViewHolderOwner(context, seizeAdapter));

        //推荐 图
        seizeAdapter.addSupportViewHolder(
                TrickFeedType.RECOMMEND_PICTURE.getType(),
                new RecommendPictureViewHolderOwner(context, seizeAdapter));

        seizeAdapter.attachToRecyclerView(mainRv);
        adapter.setSeizeAdapters(seizeAdapter);
        mainRv.setAdapter(adapter);

        // Starts selection on the first row.
        mainRv.setSelectedPosition(0);
        mainRv.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                //Position为滑块位置，subposition为滑块中VM的位置
                if (onTabScrapListener != null) {
                    // Forwards only the row position. The subposition inside the row is not passed
                    // on.
                    onTabScrapListener.onTabScrapChildSelected(mainRv, position, TheStoryScrap.this);
                }
            }

            @Override
            public void onChildViewHolderSelectedAndPositioned(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            }
        });

        mainRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                rvScrollIndex = rvScrollIndex + dy;
                if (onTabScrapListener != null) {
                    // The listener receives the accumulated offset, not this event's dy.
                    onTabScrapListener.onScrapScrolled(mainRv, rvScrollIndex);
                }
            }
        });

        //无数据时请求网络
        if (CollectionUtil.isEmpty(trickFeedCacheList)) {
            // No cached items, so fetch. The result arrives in onRequestRecmdTopData.
            presenter.requestRecmdTopData();
        } else {
            //有数据时用VM缓存
            seizeAdapter.setList(trickFeedCacheList);
            seizeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestRecmdTopData(List<TrickFeedVM> list) {
        // Caching the list here lets a later initView show it without another network request.
        trickFeedCacheList = list;
        seizeAdapter.setList(list);
        seizeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestTime(long time) {
        if (timeListener != null) {
            timeListener.onRequestTime(time);
        }
    }

    @Override
    public void onRequestExitImg(String imgUrl) {
        if (onRequestExitImgLinsener != null) {
            onRequestExitImgLinsener.onRequestExitImg(imgUrl);
        }
    }

    /**
     * Gives the tab host access to this section's recycler.
     */
    @Override
    public XVerticalRecyclerView getRecyclerView() {
        return mainRv;
    }

    public void setOnRequestExitImgLinsener(OnRequestExitImgLinsener onRequestExitImgLinsener) {
        this.onRequestExitImgLinsener = onRequestExitImgLinsener;
    }

    public void setOnTabScrapListener(OnTabScrapListener onTabScrapListener) {
        this.onTabScrapListener = onTabScrapListener;
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * Receives the time value from each successful load's response.
     */
    public interface TimeListener {
        void onRequestTime(long time);
    }

    //退屏图
    public interface OnRequestExitImgLinsener {
        /**
         * Receives the image URL from each successful load's response.
         */
        void onRequestExitImg(String imgUrl);
    }
}
