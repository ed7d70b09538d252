/*
 * Static file helpers used by the download code: naming a file from its URL, reading free bytes on
 * a volume, and probing whether a directory can be written.
 */
package app.download.util;

import android.os.StatFs;
import android.util.Log;

import com.dalsaria.update.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StorageUtils {
    /**
     * Returns null if MD5 is unavailable; buildFileName would then throw when it builds a
     * BigInteger from null.
     */
    private static byte[] md5(byte[] in) {
        byte[] m = null;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(in);
            m = md.digest();
        } catch (NoSuchAlgorithmException e) {
            ;
        }

        return m;
    }

    /**
     * Multiplies available blocks by block size; any failure, such as a missing path, returns 0.
     */
    public static long getAvailableBytes(String filename) {
        long freeBytes = 0L;

        try {
            File path = new File(filename);
            StatFs stat = new StatFs(path.getPath());
            long blockSize = (long)stat.getBlockSize();
            long totalBlocks = (long)stat.getBlockCount();
            long availableBlocks = (long)stat.getAvailableBlocks();
            freeBytes = availableBlocks * blockSize;
        } catch (Exception e) {
            ;
        }

        return freeBytes;
    }

    public static String buildFileName(String url) {
        byte[] digest = md5(url.getBytes());
        String filename = (new BigInteger(digest)).abs().toString(36);
        int index = url.lastIndexOf("/");
        String suffix = url.substring(index + 1);
        return filename + suffix;
    }

    /**
     * Returns true only when the directory exists or can be made, the probe file "dbmt.txt" is
     * created fresh, and 15 bytes are written to it. A leftover probe file is deleted first, so an
     * earlier run does not make createNewFile return false. The delete afterwards is not checked,
     * so the file may remain.
     */
    public static boolean checkWritePermission(String filePath) {
        boolean hasPermission = false;
        File f = new File(filePath);
        if (f.isDirectory() || f.mkdirs()) {
            f = new File(f, "dbmt.txt");

            try {
                if (f.exists()) {
                    f.delete();
                }

                if (f.createNewFile()) {
                    OutputStream out = new FileOutputStream(f);
                    byte[] data = "abcdefghi!@#$%^".getBytes();
                    out.write(data);
                    out.flush();
                    out.close();
                    Log.d("test", "SDPermission: f's length " + f.length());
                    boolean ret = f.delete();
                    Log.d("test", "SDPermission: it has the permission to write");
                    hasPermission = true;
                }
            } catch (FileNotFoundException e) {
                Log.d("test", "SDPermission: fileNotFoundException");
            } catch (IOException e) {
                Log.d("test", "SDPermission: IOException");
                LogUtil.print(e.getMessage());
            }
        }

        return hasPermission;
    }
}
