/*
 * Binder that creates a plain TextView and binds a PlacementItem by copying its text into the
 * view. canBind returns true after every copy, so each item is accepted, and onDetach does
 * nothing.
 */
package ad.placement;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import ad.sdk.core.provider.display.state.view.AdViewHolder;

public class PlacementTextViewFactory extends AdViewHolder<TextView, PlacementItem> {
    @Nullable
    @Override
    public TextView createView(@NonNull Context context) {
        return new TextView(context);
    }

    @Override
    public boolean canBind(TextView view, PlacementItem placementItem) throws Throwable {
        view.setText(placementItem.getAdvertisement());
        return true;
    }

    @Override
    public void onDetach(TextView view) throws Throwable {

    }
}
