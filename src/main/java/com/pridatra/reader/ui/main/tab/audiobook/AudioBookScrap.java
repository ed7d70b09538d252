/*
 * Shows the audio book tab as a vertical list of feed sections, each row type drawn by its own
 * view holder owner. onCreate injects and binds the presenter. View creation then runs initView,
 * which builds the adapters and either asks the presenter for data or reuses the cached list. The
 * presenter answers through onRequestAudioBookData, which caches and displays the list. Row
 * selection and scroll changes are forwarded to an optional OnTabScrapListener, with scrolling
 * reported as the running total in rvScrollIndex.
 */
package com.pridatra.reader.ui.main.tab.audiobook;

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
import com.pridatra.reader.ui.main.tab.adapter.hasItdc.HasItdcViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.host.HostViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.noItdc.NoItdcViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.popular.PopularViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.ranking.RankingViewHolderOwner;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.ui.main.tab.view.Scrap;
import com.pridatra.reader.util.Config;
import com.zalratec.provider.dal.assist.trickfeed.TrickFeedType;
import com.zalratec.provider.dal.util.collection.CollectionUtil;

import java.util.List;

import javax.inject.Inject;

public class AudioBookScrap extends Scrap implements AudioBookContract.IAudioBookViewer {
    @Inject
    AudioBookPresenter     presenter;
    private XVerticalRecyclerView    mainRv;
    private TrickFeedSeizeAdapter    seizeAdapter;
    private Context                  context;
    private OnTabScrapListener       onTabScrapListener;
    /**
     * Running sum of vertical scroll deltas, reset by scrollToTop and when the view is built. For
     * example, scrolling down 120 and then up 40 leaves 80.
     */
    private int                      rvScrollIndex;
    /**
     * Holds the last list the presenter delivered; it outlives the view, so rebuilding the view
     * reuses it instead of fetching again.
     */
    private List<TrickFeedVM>        trickFeedCacheList;

    public AudioBookScrap(@NonNull BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        // Injection must run before bind, because presenter stays null until the component injects
        // it.
        getViewerComponent().inject(this);
        presenter.bind(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_audio_book, container, false);
    }
    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        initView(view);
    }

    private void initView(View view) {
        context = getActivity();
        mainRv = (XVerticalRecyclerView) view.findViewById(R.id.activity_audio_book_rv);
        // A freshly built list starts at the top, so the running scroll sum starts again from zero
        // to match it.
        rvScrollIndex = 0;
        mainRv.setFocusable(false);
        mainRv.setOnKeyInterval(PalaemonHelper.getRecyclerViewSpeed());
        mainRv.setVerticalSpacing(Axis.scale(50));
        // Only on phones is a plain LinearLayoutManager set here in place of the one the recycler
        // view uses otherwise.
        if (Config.isPhone) {
            mainRv.setLayoutManager(new LinearLayoutManager(context));
        }
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter();
        seizeAdapter = new TrickFeedSeizeAdapter();
        // Each row is sent by its getViewType value to the owner registered below under the same
        // TrickFeedType, so every type the feed can return needs one of these five registrations.
        seizeAdapter.setGetItemType(t -> t.getViewType());
        seizeAdapter.addSupportViewHolder(TrickFeedType.POPULAR_CLASSIFICATION.getType(), new PopularViewHolderOwner(context, seizeAdapter));
        seizeAdapter.addSupportViewHolder(TrickFeedType.HAS_INTRODUCTION.getType(), new HasItdcViewHolderOwner(context, seizeAdapter));
        seizeAdapter.addSupportViewHolder(TrickFeedType.RECOMMEND_THE_HOST.getType(), new HostViewHolderOwner(context, seizeAdapter));
        seizeAdapter.addSupportViewHolder(TrickFeedType.RANKING_LIST.getType(), new RankingViewHolderOwner(context, seizeAdapter));
        seizeAdapter.addSupportViewHolder(TrickFeedType.NO_INTRODUCTION.getType(), new NoItdcViewHolderOwner(context, seizeAdapter));
        seizeAdapter.attachToRecyclerView(mainRv);
        adapter.setSeizeAdapters(seizeAdapter);
        mainRv.setAdapter(adapter);
        mainRv.setSelectedPosition(0);
        mainRv.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                // The listener is set separately through setOnTabScrapListener, so selections
                // before it is set are dropped.
                if (onTabScrapListener != null) {
                    onTabScrapListener.onTabScrapChildSelected(mainRv, position, AudioBookScrap.this);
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
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the net offset from the top since the last reset.
                rvScrollIndex = rvScrollIndex + dy;
                if (onTabScrapListener != null) {
                    onTabScrapListener.onScrapScrolled(mainRv, rvScrollIndex);
                }
            }
        });

        // A fetch happens only when nothing usable is cached; an empty response is cached as an
        // empty list, so the next view build requests again.
        if (CollectionUtil.isEmpty(trickFeedCacheList)) {
            presenter.requestAudioBookData();
        } else {
            seizeAdapter.setList(trickFeedCacheList);
            seizeAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Both the selection and the scroll position go back to row 0, and the sum is cleared even
     * when no view exists yet, so the next scroll counts from zero.
     */
    public void scrollToTop() {
        if (mainRv != null) {
            mainRv.setSelectedPosition(0);
            mainRv.scrollToPosition(0);
        }
        rvScrollIndex = 0;
    }

    @Override
    public void onRequestAudioBookData(List<TrickFeedVM> list) {
        // Needs seizeAdapter from initView; this works because the request is only issued from
        // initView, after the adapter is built.
        trickFeedCacheList = list;
        seizeAdapter.setList(list);
        seizeAdapter.notifyDataSetChanged();
    }

    @Override
    public XVerticalRecyclerView getRecyclerView() {
        return mainRv;
    }

    public void setOnTabScrapListener(OnTabScrapListener onTabScrapListener) {
        this.onTabScrapListener = onTabScrapListener;
    }
}
