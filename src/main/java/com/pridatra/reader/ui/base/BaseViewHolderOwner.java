package com.pridatra.reader.ui.base;

import android.content.Context;

import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

/**
 * The app's row makers for seize adapters.
 */
public abstract class BaseViewHolderOwner extends ViewHolderOwner {
    public BaseViewHolderOwner(Context context) {
        super(context);
    }
}
