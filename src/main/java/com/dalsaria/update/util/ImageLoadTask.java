/*
 * Downloads an image from a URL on whatever thread runs this task and posts the decoded Drawable
 * to the UI thread through DrawableDeliveryTask. Nothing is posted if the activity is already
 * finishing, and any failure is only logged.
 */
package com.dalsaria.update.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.net.URL;

final class ImageLoadTask implements Runnable {
    final Activity activity;
    final ImageLoader.Callback callback;
    final String url;

    ImageLoadTask(String url, Activity activity, ImageLoader.Callback callback) {
        this.url = url;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The second argument to createFromStream is only a source name; the decoded image
            // depends on the stream content.
            final Drawable drawable = Drawable.createFromStream(new URL(this.url).openStream(), "image.jpg");
            // Checking isFinishing first keeps a result from being posted to an activity that is
            // closing.
            if (!this.activity.isFinishing()) {
                this.activity.runOnUiThread(new DrawableDeliveryTask(this, drawable));
            }
        } catch (Exception e) {
            LogUtil.error("IOException", e.getStackTrace().toString());
        }
    }
}
