package sdk.ad.core.util.image.fetch;

import image.cache.ImageLoader;

/**
 * Fetches the bytes of an image URL.
 */
public interface ImageFetcher {
    byte[] fetch(String url, ImageLoader.DownloadListener listener);
}
