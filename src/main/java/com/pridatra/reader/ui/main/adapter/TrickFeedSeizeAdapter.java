/*
 * Binds CommonMultiSeizeAdapter to TrickFeedVM rows and adds no members of its own.
 */
package com.pridatra.reader.ui.main.adapter;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.vm.TrickFeedVM;

public class TrickFeedSeizeAdapter extends CommonMultiSeizeAdapter<TrickFeedVM> {
}
