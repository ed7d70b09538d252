/*
 * Wraps one ad placement for display together with its cover bitmap, an integer status and its
 * display-state record. The placement is fixed at construction; the other fields are set
 * afterwards through setters.
 */
package ad.sdk.core.module.display.holder;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import app.ad.model.AdPlacement;
import ad.sdk.core.provider.display.state.AdDisplayStatus;

import java.io.Serializable;

public class AdMediaHolder<T extends AdPlacement> implements Serializable {

    public Bitmap cover;
    /**
     * -1 until setStatus is called, which marks a holder that has not been given a status yet.
     */
    public int status = -1;

    @NonNull
    public T media;
    //当前广告的显示状态信息
    public AdDisplayStatus adInfo;


    public void setAdInfo(AdDisplayStatus adInfo) {
        this.adInfo = adInfo;
    }

    public AdMediaHolder(@NonNull T media) {
        this.media = media;
    }

    public int getStatus() {
        return status;
    }

    public Bitmap getCover() {
        return cover;
    }

    @NonNull
    public T getMedia() {
        return media;
    }

    public AdDisplayStatus getAdInfo() {
        return adInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A null cover is ignored, so once set the cover cannot be cleared through this method.
     */
    public void setCover(Bitmap cover) {
        if (cover != null) {
            this.cover = cover;
        }
    }

}
