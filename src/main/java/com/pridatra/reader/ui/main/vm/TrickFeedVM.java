/*
 * A view model for one trick feed. It exposes the feed's type as the adapter view type. It lazily
 * converts the feed's items into a cached typed list or a cached list of item view models. It also
 * supplies a creation timestamp that never changes once taken.
 */
package com.pridatra.reader.ui.main.vm;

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
        // The UNKNOWN type value is passed as the fallback used to read the model's type.
        return getModel().getType(TrickFeedType.UNKNOWN.getType());
    }


    private List itemList;
    private List itemVMList;

    /**
     * Built once and then cached. The class given on the first call decides the contents, and
     * later calls return the same list whatever class they pass. An item that fails the cast is
     * logged and skipped, so the list can be shorter than the model's items.
     */
    public <T> List<T> getItemList(Class<T> tClass){
        if(itemList == null){
            List<TrickFeedItem> list = getModel().getItems();
            itemList = new ArrayList();
            if(list != null){
                for(TrickFeedItem item : list){
                    try{
                        itemList.add(tClass.cast(item));
                    }catch (Throwable throwable){
                        XLog.e(TAG, throwable);
                    }
                }
            }
        }
        return itemList;
    }

    /**
     * Cached in the same way as getItemList. An item is skipped, after logging, if either the cast
     * or vmCreatorFunc throws.
     */
    public <T, V extends TrickFeedItemVM> List<V> getItemVMList(Class<T> tClass, @NonNull XFunc1R<T, V> vmCreatorFunc){
        if(itemVMList == null){
            List<TrickFeedItem> list = getModel().getItems();
            itemVMList = new ArrayList();
            if(list != null){
                for(TrickFeedItem item : list){
                    try{
                        itemVMList.add(vmCreatorFunc.call(tClass.cast(item)));
                    }catch (Throwable throwable){
                        XLog.e(TAG, throwable);
                    }
                }
            }
        }
        return itemVMList;
    }

    private Long flag;
    /**
     * Captures the current time in milliseconds on the first call and returns that same value for
     * the rest of this view model's life.
     */
    public Long getFlag(){
        if(flag == null){
            flag = System.currentTimeMillis();
        }
        return flag;
    }
}
