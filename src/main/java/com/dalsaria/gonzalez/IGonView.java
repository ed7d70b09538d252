package com.dalsaria.gonzalez;

/**
 * A view whose size is given in px of the 1920x1080 design and scaled to the screen.
 */
public interface IGonView {
    void setGonWidth(int width);

    void setGonHeight(int height);

    void setGonSize(int width, int height);
}
