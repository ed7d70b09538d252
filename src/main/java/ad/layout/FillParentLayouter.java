/*
 * Sizes the view to fill its parent in both directions, ignoring the ad data. FILL_PARENT is the
 * older name for MATCH_PARENT, so the result is the same.
 */
package ad.layout;

import android.view.View;
import android.view.ViewGroup;

import ad.sdk.core.module.display.holder.AdMediaHolder;

public class FillParentLayouter<V extends View> implements ViewLayouter<V> {

    @Override
    public void layout(V v, AdMediaHolder data) {
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        v.invalidate();
    }
}
