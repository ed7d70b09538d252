/*
 * Wraps one feed model, reports its view type and builds lists from its items. getItemList and
 * getItemVMList each build their list on the first call and return the same cached list on every
 * later call, whatever arguments are passed then. getFlag fixes a timestamp on its first call and
 * keeps it.
 */
package com.pridatra.reader.ui.main.tab.theStory.vm;

import android.support.annotation.NonNull;

import com.dalsaria.xfunc.func.XFunc1R;
import com.dalsaria.xlog.XLog;
import com.zalratec.provider.bll.vm.VM;
import com.zalratec.provider.dal.assist.trickfeed.TrickFeedType;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeed;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedItem;

import java.util.ArrayList;
import java.util.List;

public class TrickFeedVM extends VM<TrickFeed> {
    private static final String TAG = TrickFeedVM.class.getSimpleName();

    public TrickFeedVM(@NonNull TrickFeed model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // Asks the model for its type, passing TrickFeedType.UNKNOWN's value as the fallback
        // argument.
        return getModel().getType(TrickFeedType.UNKNOWN.getType());
    }

    /**
     * This raw list is cached by getItemList. Once it is built, the Class argument of later calls
     * has no effect.
     */
    private List itemList;
    public <T> List<T> getItemList(Class<T> tClass) {
        if (itemList == null) {
            final List<TrickFeedItem> list = getModel().getItems();
            itemList = new ArrayList<>();
            if (list != null) {
                for (TrickFeedItem trickFeedItem : list) {
                    // An item that fails the cast is logged and skipped, so the result can be
                    // shorter than the model's list. With three items where one is a different
                    // subtype, two are kept.
                    try {
                        itemList.add(tClass.cast(trickFeedItem));
                    } catch (Throwable e) {
                        XLog.e(TAG, e);
                    }
                }
            }
        }
        return itemList;
    }

    private List itemVMList;
    public <T, V extends TrickFeedItemVM> List<V> getItemVMList(Class<T> tClass, @NonNull XFunc1R<T, V> vmCreatorFunc) {
        if (itemVMList == null) {
            final List<TrickFeedItem> list = getModel().getItems();
            itemVMList = new ArrayList<>();
            if (list != null) {
                for (TrickFeedItem trickFeedItem : list) {
                    // A throwable from either the cast or vmCreatorFunc drops only that item; the
                    // loop goes on with the rest.
                    try {
                        itemVMList.add(vmCreatorFunc.call(tClass.cast(trickFeedItem)));
                    } catch (Throwable e) {
                        XLog.e(TAG, e);
                    }
                }
            }
        }
        return itemVMList;
    }

    /**
     * Set from the wall clock on the first read; every later read returns that same value.
     */
    private Long flag;
    public Long getFlag() {
        if (flag == null) {
            flag = System.currentTimeMillis();
        }
        return flag;
    }
}
