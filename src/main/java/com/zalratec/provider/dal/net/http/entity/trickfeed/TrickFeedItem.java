/*
 * Serializable entity with no fields of its own. compareTo returns 0 for every pair, so a stable
 * sort such as List.sort keeps the existing order.
 */
package com.zalratec.provider.dal.net.http.entity.trickfeed;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Class: TrickFeedItem
 * <p>
 * 大厅数据实体类
 **/
public class TrickFeedItem implements Serializable, Comparable<TrickFeedItem> {
    @Override
    public int compareTo(@NonNull TrickFeedItem o) {
        return 0;
    }

}
