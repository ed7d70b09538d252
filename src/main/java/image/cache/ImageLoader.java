package image.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.task.ThreadPools;
import app.threading.Schedulers2;
import image.download.Downloader;
import sdk.ad.core.util.image.fetch.ImageFetcher;

/**
 * The SDK's image loader: images from the disk cache, else downloaded and cached.
 */
@SuppressLint("NewApi")
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader(new Downloader(), new DiskCache());

    public static final ByteArrayPool BUFFER_POOL = new ByteArrayPool(ImageLoader.POOL_COUNT, ImageLoader.POOL_BYTES);

    public static final int POOL_COUNT = 4;
    public static final int POOL_BYTES = 200 * 1024;

    public ImageFetcher fetcher;
    public DiskCache diskCache;

    public ImageLoader(ImageFetcher fetcher, DiskCache diskCache) {
        this.fetcher = fetcher;
        this.diskCache = diskCache;
    }

    /**
     * Tries disk first. On a miss, and only with a non-null state, it fetches, decodes and stores
     * the raw bytes on disk, so later calls decode with their own scaling. The bytes are stored
     * even if decoding gave null.
     */
    public Bitmap loadBitmap(String source, ImageState state, DownloadListener listener) {
        Bitmap bitmap = decodeFromDisk(source, state);
        if (bitmap == null && state != null) {
            byte[] bytes = fetcher.fetch(source, listener);
            if (bytes != null && bytes.length > 0) {
                if (state.isScaled()) {
                    bitmap = BitmapDecoder.decodeByteArray(bytes, 0,
                            bytes.length, state.getTargetWidth(), state.getTargetHeight());
                } else {
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
                diskCache.put(source, bytes);
            }
        }
        return bitmap;
    }

    /**
     * Copies the cached bytes out of the pooled buffer so the result does not share its array.
     * Returns null on a miss or an empty entry.
     */
    public byte[] loadBytes(String source) {
        byte[] buffer = null;
        ByteArrayPool.PooledBuffer pooledBuffer = BUFFER_POOL.acquire();
        if (diskCache.get(source, pooledBuffer) && pooledBuffer.getLength() - pooledBuffer.getOffset() > 0) {
            buffer = new byte[pooledBuffer.getLength()];
            System.arraycopy(pooledBuffer.getData(), pooledBuffer.getOffset(), buffer, 0, pooledBuffer.getLength());
        }
        return buffer;
    }

    public Bitmap decodeFromDisk(String key, ImageState state) {
        Bitmap bitmap = null;
        ByteArrayPool.PooledBuffer pooledBuffer = BUFFER_POOL.acquire();
        try {
            if (diskCache.get(key, pooledBuffer) && pooledBuffer.getLength() - pooledBuffer.getOffset() > 0) {
                if (state != null && state.isScaled()) {
                    bitmap = BitmapDecoder.decodeByteArray(pooledBuffer.getData(), pooledBuffer.getOffset(),
                            pooledBuffer.getLength(), state.getTargetWidth(), state.getTargetHeight());
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    // RGB_565 has no alpha and uses 2 bytes per pixel, half of ARGB_8888. The
                    // scaled path keeps the default config.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    //the bmp will be not be holded by the system directly.
                    options.inPurgeable = true;
                    options.inInputShareable = false;
                    bitmap = BitmapFactory.decodeByteArray(pooledBuffer.getData(), pooledBuffer.getOffset(),
                            pooledBuffer.getLength(), options);
                }
            }
        } finally {
            // Runs even if decoding throws, so the buffer always returns to the pool.
            BUFFER_POOL.release(pooledBuffer);
        }
        return bitmap;
    }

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
        return loadBitmap(url, new ImageState(), listener);
    }

    public Bitmap loadImage(String url, Context context, DownloadListener listener) {
        return loadBitmap(url, context, listener);
    }

    public Bitmap downloadBitmap(String url, Context context, DownloadListener listener) {
        return loadBitmap(url, context, listener);
    }

    public Bitmap getCachedBitmap(String url) {
        return decodeFromDisk(url, null);
    }

    public byte[] getCachedBytes(String url) {
        return loadBytes(url);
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
