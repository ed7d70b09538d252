package image.cache;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.util.device.Md5Util;
import app.util.device.StreamCloser;

/**
 * Files in the SDK's image cache directory, one per URL, named by the URL's md5.
 */
public class DiskCache {

    /**
     * Fills the buffer with the cached bytes (replacing its array when they do not fit); false on a
     * miss.
     */
    public boolean get(String key, ByteArrayPool.PooledBuffer buffer) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return false;
        }
        DataInputStream in = null;
        try {
            int length = (int) file.length();
            if (length > buffer.getData().length) {
                buffer.setData(new byte[length]);
            }
            in = new DataInputStream(new FileInputStream(file));
            in.readFully(buffer.getData(), 0, length);
            buffer.setOffset(0);
            buffer.setLength(length);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            StreamCloser.close(in);
        }
    }

    public void put(String key, byte[] bytes) {
        FileOutputStream out = null;
        try {
            File file = fileOf(key);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            out.write(bytes);
        } catch (Exception ignored) {
        } finally {
            StreamCloser.close(out);
        }
    }

    public void save(String key, byte[] bytes) {
        put(key, bytes);
    }

    private File fileOf(String key) {
        File dir = AppHelper.getCacheFile(DalsariaAdManager.getInstance().getApplicationContext(), "images");
        return new File(dir, Md5Util.getInstance().md5(key));
    }
}
