package com.dalsaria.euthenia.ui;

/**
 * The corner a corner (float) ad sits in; DEFAULT is the bottom right.
 */
public enum AdContainerAlign {
    DEFAULT, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
}
