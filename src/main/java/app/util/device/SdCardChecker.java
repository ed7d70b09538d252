/*
 * Tests whether a directory can really be written. It chmods the path, creates the directory if
 * missing, writes a small probe file named eu.txt and then deletes it, returning true only when
 * creation, writing and deletion all succeed.
 */
package app.util.device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class SdCardChecker {
    public static final String TAG = CacheDirHelper.class.getSimpleName();

    // Checks that a test file can be created, written and deleted in the directory
    public static boolean canWriteDir(String dirPath) {
        boolean writable = false;
        File file = new File(dirPath);
        String message = "downloadManager: " + file.getAbsolutePath();
        // chmod is attempted before the directory is known to exist; chmodDir ignores any failure.
        CacheDirHelper.chmodDir(file.getAbsolutePath());
        if (file.isDirectory() || file.mkdirs()) {
            file = new File(dirPath, "eu.txt");
            CacheDirHelper.chmodDir(file.getAbsolutePath());

            try {
                if (file.exists()) {
                    // A leftover probe is removed first, because createNewFile returns false when
                    // the file already exists.
                    file.delete();
                }

                if (file.createNewFile()) {
                    OutputStream stream = new FileOutputStream(file);
                    String content = "abcdefghi!@#$%^";
                    stream.write(content.getBytes());
                    stream.flush();
                    stream.close();
                    message = "SDPermission: f's length " + file.length();
                    // If the delete fails, the directory is reported as not writable and the probe
                    // stays behind.
                    if (file.delete()) {
                        writable = true;
                    }
                }
            } catch (Exception e) {
                // Any exception while writing leaves writable false.
                message = "SDPermission: " + e;
            }
        }

        return writable;
    }
}
