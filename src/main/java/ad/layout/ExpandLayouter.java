/*
 * Sizes the view to match its parent in both directions with plain ViewGroup params, ignoring the
 * ad data. It adds no RelativeLayout alignment rules, then requests a redraw.
 */
package ad.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.sdk.core.module.display.holder.AdMediaHolder;

public class ExpandLayouter<V extends View> implements ViewLayouter<V> {
    @Override
    public void layout(V v, AdMediaHolder data) {
        v.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        v.invalidate();
    }
}
