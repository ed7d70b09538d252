package app.storage;

import android.os.Environment;

import java.io.File;

/**
 * The SDK's directory on external storage, where its database is kept when storage allows.
 */
public final class LogDirectory {

    public static File ensureLogDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android" + File.separator + "EutheniaLog");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        return dir;
    }
}
