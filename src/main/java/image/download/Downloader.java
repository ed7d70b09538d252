package image.download;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import app.util.device.StreamCloser;
import image.cache.ImageLoader;
import sdk.ad.core.util.image.fetch.ImageFetcher;

/**
 * Downloads the bytes of a media URL. A timeout is told to the listener, whose onTimeout may throw
 * to end the caller's work; any other failure gives null.
 */
public class Downloader implements ImageFetcher {
    public static final int TIMEOUT_MILLIS = 10000;

    public byte[] download(String url, ImageLoader.DownloadListener listener) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            if (listener != null) {
                listener.onComplete();
            }
            return out.toByteArray();
        } catch (SocketTimeoutException e) {
            if (listener != null) {
                listener.onTimeout();
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            StreamCloser.close(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public byte[] fetch(String url, ImageLoader.DownloadListener listener) {
        return download(url, listener);
    }
}
