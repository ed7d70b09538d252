/*
 * Gives the view params that match its RelativeLayout parent in both directions and centre it
 * there, ignoring the ad data, then requests a redraw. Centring only shifts the view if it ends up
 * smaller than the parent.
 */
package ad.layout;

import android.view.View;
import android.widget.RelativeLayout;

import ad.sdk.core.module.display.holder.AdMediaHolder;

/**
 * 居中
 */
public class CenteredLayouter<V extends View> implements ViewLayouter<V> {

    @Override
    public void layout(V v, AdMediaHolder data) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        v.setLayoutParams(layoutParams);
        v.invalidate();
    }
}
