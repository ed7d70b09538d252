/*
 * Binds CommonMultiSeizeAdapter to TrickFeedVM items and adds no behaviour of its own.
 */
package com.pridatra.reader.ui.main.tab.adapter;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;

public class TrickFeedSeizeAdapter extends CommonMultiSeizeAdapter<TrickFeedVM> {

}
