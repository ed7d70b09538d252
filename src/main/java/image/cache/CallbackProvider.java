package image.cache;

/**
 * Holds the callback of an image load.
 */
public interface CallbackProvider {
    ImageLoader.ImageCallback getImageCallback();
}
