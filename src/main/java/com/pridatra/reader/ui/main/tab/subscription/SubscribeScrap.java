/*
 * Shows the user's subscriptions as a five-column grid on a main-screen tab, with an empty-state
 * panel and a button that opens another screen. After injection binds the presenter, view creation
 * sets up the grid and asks for stored subscriptions. The reply triggers a newest-chapter check,
 * whose result marks updated items, sorts them by last read time and fills the adapter. Bus events
 * then edit the adapter's list in place. The shared hasUpdatedList feeds checkUpdate, which tells
 * the update listener whether any subscription has news.
 */
package com.pridatra.reader.ui.main.tab.subscription;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.leanback.OnChildViewHolderSelectedListener;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintViewChild;
import com.pridatra.reader.R;
import com.pridatra.reader.application.subscribe.event.SubscribeEvent;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XButton;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XVerticalRecyclerView;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.main.helper.OnTabScrapListener;
import com.pridatra.reader.ui.main.tab.subscription.adapter.SubscribeViewHolderOwner;
import com.pridatra.reader.ui.main.tab.view.Scrap;
import com.pridatra.reader.util.Config;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.rxbus.RxBus2;
import com.zalratec.provider.support.rxbus.RxBusSubscription;
import com.wangjie.rapidrouter.core.RapidRouter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class SubscribeScrap extends Scrap implements SubscribeContract.ISubscribeViewer, View.OnClickListener {
  private static final String TAG = SubscribeScrap.class.getSimpleName();

  /**
   * Told by checkUpdate whether at least one subscription has an update; nothing is called while
   * the update list is still unset.
   */
  public interface SubscribeUpdateListener {
    void onSubscribeUpdate();

    void noSubscribeUpdate();
  }

  @Inject
  SubscribePresenter presenter;

  private OnTabScrapListener onTabScrapListener;
  private Context context;

  private XRelativeLayout hasDataRl;
  private XRelativeLayout noDataRl;
  private XButton choiceBt;

  private XVerticalRecyclerView rcView;

  private CommonMultiSeizeAdapter<Subscribe> seizeAdapter;

  private int rvScrollIndex;
  private RecyclerView.OnScrollListener onScrollListener;

  private DalsariaPalaemonFocusPaintViewChild paintViewChild;

  /**
   * The list from the last query; this same list object is marked, sorted and set on the adapter.
   */
  private List<Subscribe> subscribeList;
  /**
   * Ids of subscriptions with newer chapters from the last check; re-read events remove ids from
   * it, and checkUpdate reads its size.
   */
  private List<String> hasUpdatedList;
  private SubscribeUpdateListener subscribeUpdateListener;
  private RxBusSubscription<SubscribeEvent> subscribeSubscription;

  public SubscribeScrap(@NonNull BaseActivity activity) {
    super(activity);
  }

  @Override
  public void onCreate() {
    // Injection must come first: presenter is null until inject runs, and bind needs it.
    getViewerComponent().inject(this);
    presenter.bind(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.scrap_subscribe, container, false);
  }

  @Override
  protected void onViewCreated(@NonNull View view) {
    super.onViewCreated(view);
    initView(view);
    registerSubscription();
  }

  /**
   * The scroll listener is attached only while the tab is visible, so a hidden tab reports no
   * scroll offset.
   */
  @Override
  public void onUserVisibleChanged(boolean isVisibleToUser, boolean isAttached) {
    super.onUserVisibleChanged(isVisibleToUser, isAttached);
    if (rcView != null) {
      if (isVisibleToUser) {
        rcView.addOnScrollListener(onScrollListener);
      }else {
        rcView.removeOnScrollListener(onScrollListener);
      }
    }
  }

  private void initView(View view) {
    context = getContext();
    hasDataRl = (XRelativeLayout) view.findViewById(R.id.scrap_subscribe_has_data);
    noDataRl = (XRelativeLayout) view.findViewById(R.id.scrap_subscribe_no_data);
    choiceBt = (XButton) view.findViewById(R.id.scrap_subscribe_to_choice);
    rcView = (XVerticalRecyclerView) view.findViewById(R.id.scrap_subscribe_rv);
    rvScrollIndex = 0;
    paintViewChild =
        (DalsariaPalaemonFocusPaintViewChild) view.findViewById(R.id.scrap_subscribe_fpcv);

    paintViewChild.setRect(new Rect(0, ResUtil.px2GonY(20), ResUtil.getWindowWidth(), ResUtil.getWindowHeight()));

    // Only the layout manager depends on the phone flag; setNumColumns(5) is applied in every
    // case.
    if (Config.isPhone)
        rcView.setLayoutManager(new GridLayoutManager(context,5));
    rcView.setNumColumns(5);
    rcView.setFocusable(false);
    rcView.setVerticalSpacing(ResUtil.px2GonY(30));
    CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();

    seizeAdapter = new CommonMultiSeizeAdapter<>();
    SubscribeViewHolderOwner holderOwner = new SubscribeViewHolderOwner(context, seizeAdapter);

    // Every item reports the same type key, the one the holder owner is registered under next, so
    // all cells use SubscribeViewHolderOwner.
    seizeAdapter.setGetItemType(t -> -214340);

    seizeAdapter.addSupportViewHolder(-214340, holderOwner);
    seizeAdapter.attachToRecyclerView(rcView);
    itemAdapter.setSeizeAdapters(seizeAdapter);
    rcView.setAdapter(itemAdapter);
    rcView.setFocusLeftView(rcView);
    rcView.setFocusUpId(R.id.activity_main_tab_subscribe_rdv);

    // Only the plain selection callback does work; it tells the tab listener which position holds
    // focus.
    rcView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
      @Override public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child,
          int position,
          int subposition) {
        if (onTabScrapListener != null) {
          onTabScrapListener.onTabScrapChildSelected(rcView, position, SubscribeScrap.this);
        }
      }

      @Override public void onChildViewHolderSelectedAndPositioned(RecyclerView parent,
          RecyclerView.ViewHolder child,
          int position,
          int subposition) {

      }
    });

    onScrollListener = new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // rvScrollIndex is the running sum of dy, the total vertical offset. scrollToTop and a
        // rebuilt view reset it to 0.
        rvScrollIndex += dy;
        onTabScrapListener.onScrapScrolled(rcView, rvScrollIndex);
      }
    };

    // Needed because onUserVisibleChanged may have run before the listener existed, while rcView
    // was still null.
    if (isVisibleToUser()) rcView.addOnScrollListener(onScrollListener);

    choiceBt.setOnClickListener(this);
    choiceBt.setOnFocusBgRes(PalaemonHelper.TRANSPARENT.get());
    choiceBt.setFocusRightView(choiceBt);
    choiceBt.setFocusLeftView(choiceBt);

    presenter.queryAllSubscribeData();
  }

  private void registerSubscription() {
    // Registered in onViewCreated and unregistered in onDestroyView, so events are handled only
    // while the view exists.
    subscribeSubscription = RxBus2.get().register(SubscribeEvent.class);

    subscribeSubscription
        .observeOn(RxCompat.getSchedulerOnMain())
        .subscribe(
            subscribeSubscription.new RestrictedSubscriber<SubscribeEvent>(1) {
              @Override
              public void onNextCompat(SubscribeEvent t) {
                List<Subscribe> subscribeList = seizeAdapter.getList();
                Subscribe subscribe = t.getSubscribe();

                // Events are dropped while the adapter has no list yet or the event carries no
                // subscription.
                if (subscribeList == null || subscribe == null) {
                  return;
                }

                switch (t.getType()) {
                  // added
                  case SubscribeEvent.TYPE_SUBSCRIBE:
                    // Only the empty-to-one transition switches the panels back to the grid; in a
                    // non-empty list a new item goes to the front unless an equal one is already
                    // present.
                    if (subscribeList.size() == 0) {
                      subscribeList.add(subscribe);
                      seizeAdapter.notifyDataSetChanged();
                      hasDataRl.setVisibility(View.VISIBLE);
                      noDataRl.setVisibility(View.GONE);
                    } else {
                      if (!subscribeList.contains(subscribe)) {
                        subscribeList.add(0, subscribe);
                        seizeAdapter.notifyItemRangeChanged(0, seizeAdapter.getItemCount());
                      }
                    }
                    break;
                  // removed
                  case SubscribeEvent.TYPE_UNSUBSCRIBE:
                    // Matches on id, not equals. The break right after remove ends the for-each
                    // before its iterator touches the changed list again.
                    for (Subscribe bean : subscribeList) {
                      if (bean.getId().equals(subscribe.getId())) {
                        subscribeList.remove(bean);
                        seizeAdapter.notifyDataSetChanged();
                        // Focus returns to the first cell when any remain; when none remain the
                        // empty panel shows and the choice button takes focus.
                        if (seizeAdapter.getItemCount() > 0) rcView.setSelectedPositionSmooth(0);
                        if (subscribeList.size() == 0) {
                          noDataRl.setVisibility(View.VISIBLE);
                          hasDataRl.setVisibility(View.GONE);
                          choiceBt.requestFocus();
                        }
                        break;
                      }
                    }
                    break;
                  // read again: move to the top and clear the update mark
                  case SubscribeEvent.TYPE_READED:
                    // Moves the matching item to index 0 and clears its mark, again breaking right
                    // after the list changes; re-reading the third of [A, B, C] gives [C, A, B].
                    for (Subscribe bean : subscribeList) {
                      if (bean.getId().equals(subscribe.getId())) {
                        subscribeList.remove(bean);
                        subscribeList.add(0, bean);
                        if (bean.getHasUpdate(false)) {
                          hasUpdatedList.remove(bean.getId());
                          bean.setHasUpdate(false);
                        }
                        break;
                      }
                    }
                    // Re-evaluated after the removal, so clearing the last mark switches the
                    // listener to noSubscribeUpdate.
                    checkUpdate();
                    seizeAdapter.notifyDataSetChanged();
                    break;
                }
              }
            });
  }

  /**
   * Does nothing until both the listener and a checked update list exist; an empty list counts as
   * no update.
   */
  private void checkUpdate() {
    if (subscribeUpdateListener != null && hasUpdatedList != null) {
      if (hasUpdatedList.size() > 0) {
        subscribeUpdateListener.onSubscribeUpdate();
      } else {
        subscribeUpdateListener.noSubscribeUpdate();
      }
    }
  }

  public void setOnTabScrapListener(OnTabScrapListener onTabScrapListener) {
    this.onTabScrapListener = onTabScrapListener;
  }

  public void setSubscribeUpdateListener(SubscribeUpdateListener subscribeUpdateListener) {
    this.subscribeUpdateListener = subscribeUpdateListener;
  }

  public void setPaintViewChildVisibility(int visibility) {
    if (null != paintViewChild) {
      paintViewChild.setVisibility(visibility);
    }
  }

  /**
   * Resets both the selection and the tracked offset, so the next scroll report starts from zero.
   */
  public void scrollToTop() {
    if (rcView != null) {
      rcView.setSelectedPosition(0);
      rcView.scrollToPosition(0);
    }
    rvScrollIndex = 0;
  }

  @Override
  public void onQuerySubscribeData(List<Subscribe> subscribeList) {
    if (subscribeList == null || subscribeList.size() == 0) {
      //没有数据
      noDataRl.setVisibility(View.VISIBLE);
      hasDataRl.setVisibility(View.GONE);
    } else {
      hasDataRl.setVisibility(View.VISIBLE);
      noDataRl.setVisibility(View.GONE);
      this.subscribeList = subscribeList;
      // The grid stays unfilled until the newest-chapter reply arrives, since the adapter list is
      // set only in onRequestNewestChapter.
      presenter.requestNewestChapter(subscribeList);
    }
  }

  @Override
  public void onRequestNewestChapter(List<String> hasUpdatedList) {
    // May be an empty list when the check failed; then no item is marked and the listener hears
    // noSubscribeUpdate.
    this.hasUpdatedList = hasUpdatedList;
    checkUpdate();

    for (Subscribe subscribe : subscribeList) {
      for (String id : hasUpdatedList) {
        if (subscribe.getId().equals(id)) {
          subscribe.setHasUpdate(true);
        }
      }
    }

    // Sorts by last read time, newest first: times 300, 100 and 200 come out as 300, 200, 100.
    Collections.sort(subscribeList, new TestComparator());
    seizeAdapter.setList(subscribeList);
    seizeAdapter.notifyDataSetChanged();
  }

  class TestComparator implements Comparator<Subscribe>{
    @Override
    public int compare(Subscribe bean1, Subscribe bean2) {
      // The arguments are swapped to give descending order, and Long.compare avoids the overflow
      // that subtracting longs could cause.
      return Long.compare(bean2.getLastReadTime(), bean1.getLastReadTime());
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregisters by event class name, matching the class used at registration.
    RxBus2.get().unregister(SubscribeEvent.class.getName(), subscribeSubscription);
  }

  @Override
  public void onClick(View v) {
    // Logs a click event, then opens the route given by the fixed URI through RapidRouter.
    if (v == choiceBt) {
      YouMengHelper.onEvent(getContext(),"click_choice");
      RapidRouter.with(context).uri("panda://app.hot").go();
    }
  }
}
