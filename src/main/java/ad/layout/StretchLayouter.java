/*
 * Stretches the view to its parent's full width and height whatever the media's own size, using
 * plain ViewGroup params with no alignment rules, then requests a redraw.
 */
package ad.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.sdk.core.module.display.holder.AdMediaHolder;

/**
 * 拉伸
 */
public class StretchLayouter<V extends View> implements ViewLayouter<V> {

    @Override
    public void layout(V v, AdMediaHolder data) {
        v.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        v.invalidate();
    }
}
