package com.dalsaria.gonzalez;

import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.axis.Axis;

/**
 * The setGon* logic that every Gon view shares. A negative size (MATCH_PARENT, WRAP_CONTENT) is kept as it is.
 */
public class GonViewHelper {
    private GonViewHelper() {
    }

    public static void setGonSize(View view, Integer width, Integer height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (width != null) {
            params.width = width < 0 ? width : Axis.scaleX(width);
        }
        if (height != null) {
            params.height = height < 0 ? height : Axis.scaleY(height);
        }
        view.setLayoutParams(params);
    }
}
