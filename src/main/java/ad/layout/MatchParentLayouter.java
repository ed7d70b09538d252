/*
 * Gives the view plain ViewGroup params that match its parent in both directions, ignoring the ad
 * data, then requests a redraw.
 */
package ad.layout;

import android.view.View;
import android.view.ViewGroup;

import ad.sdk.core.module.display.holder.AdMediaHolder;

public class MatchParentLayouter<V extends View> implements ViewLayouter<V> {

    @Override
    public void layout(V v, AdMediaHolder data) {

        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        v.invalidate();
    }
}
