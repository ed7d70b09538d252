package ad.sdk.core.ui.splash.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.widget.ImageView;

/**
 * An ImageView that plays a GIF given as bytes: its first frame at once, then the frames in a
 * loop, stretched to the view.
 */
public class GifImageView extends ImageView {
    public byte[] bytes;
    public Bitmap tmpBitmap;
    public Movie movie;
    public long startTime;

    public GifImageView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** Takes the GIF and decodes its first frame. */
    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
        this.tmpBitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The first frame, null when the bytes are no image. */
    public Bitmap getTmpBitmap() {
        return tmpBitmap;
    }

    /** Shows the first frame and starts playing the GIF. */
    public void refresh() {
        setImageBitmap(tmpBitmap);
        movie = bytes == null ? null : Movie.decodeByteArray(bytes, 0, bytes.length);
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /** Stops playing and lets go of the GIF; the first frame handed out stays usable. */
    public void recycle() {
        movie = null;
        bytes = null;
        tmpBitmap = null;
        setImageBitmap(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Movie playing = movie;
        if (playing == null || playing.duration() <= 0 || playing.width() <= 0 || playing.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        playing.setTime((int) ((SystemClock.uptimeMillis() - startTime) % playing.duration()));
        canvas.save();
        canvas.scale((float) getWidth() / playing.width(), (float) getHeight() / playing.height());
        playing.draw(canvas, 0, 0);
        canvas.restore();
        invalidate();
    }
}
