package image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.task.ThreadPools;
import app.threading.Schedulers2;
import image.download.Downloader;

/**
 * The SDK's image loader: images from the disk cache, else downloaded and cached.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private final DiskCache diskCache = new DiskCache();
    private final ImageLoader2 loader = new ImageLoader2(new Downloader(), diskCache);

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static ImageLoader getCache() {
        return INSTANCE;
    }

    /**
     * The cached image, else the downloaded one; the listener hears of the download's end or
     * timeout, and what its onTimeout throws goes to the caller.
     */
    public Bitmap loadBitmap(String url, Context context, DownloadListener listener) {
        return loader.loadBitmap(url, new ImageState(), listener);
    }

    public Bitmap loadImage(String url, Context context, DownloadListener listener) {
        return loadBitmap(url, context, listener);
    }

    public Bitmap downloadBitmap(String url, Context context, DownloadListener listener) {
        return loadBitmap(url, context, listener);
    }

    public Bitmap getCachedBitmap(String url) {
        return loader.decodeFromDisk(url, null);
    }

    public byte[] getCachedBytes(String url) {
        return loader.loadBytes(url);
    }

    public byte[] getFromCache(String url) {
        return getCachedBytes(url);
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    /**
     * Loads in the background and shows the image on the main thread.
     */
    public void displayImage(final ImageView view, final String url) {
        ThreadPools.netExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loadBitmap(url, view.getContext(), null);
                Schedulers2.MAIN.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public abstract static class DownloadListener {
        public void onComplete() {
        }

        public void onTimeout() {
        }
    }

    public interface ImageCallback {
    }

    public static class ImageLoadSpec {
    }

    public static class DecodeResult {
    }
}
