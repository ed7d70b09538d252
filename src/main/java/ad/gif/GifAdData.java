/*
 * Holds one placement's GIF bytes and the pixel width and height of its first decoded frame; the
 * fields stay null and zero until GifImageAdConverter fills them in.
 */
package ad.gif;

import android.support.annotation.NonNull;

import app.ad.model.AdPlacement;
import ad.sdk.core.module.display.holder.AdMediaHolder;

public class GifAdData extends AdMediaHolder<AdPlacement> {
    /**
     * Null means nothing was read from the cache or downloaded, and GifAdLoader.canBind then
     * starts its own download.
     */
    public byte[] bytes = null;
    public int width = 0;
    public int height = 0;

    public GifAdData(@NonNull AdPlacement holder) {
        super(holder);
    }

    public int getWidth() {
        return width;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getHeight() {
        return height;
    }
}
