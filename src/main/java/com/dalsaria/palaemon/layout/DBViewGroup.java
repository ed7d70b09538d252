/*
 * A thin GonViewGroup subclass: each of its four constructors passes its arguments to the matching
 * super constructor and then calls init, which is empty.
 */
package com.dalsaria.palaemon.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dalsaria.gonzalez.layout.GonViewGroup;

public class DBViewGroup extends GonViewGroup{
    public DBViewGroup(Context context) {
        super(context);
        init();
    }

    public DBViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DBViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * TargetApi is needed because the super constructor that also takes a defStyleRes exists from
     * Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DBViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init(){

    }


}
