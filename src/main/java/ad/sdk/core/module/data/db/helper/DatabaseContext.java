/*
 * Wraps a Context so the SDK's SQLite database is placed in an external log folder when possible
 * and in the app's own database folder otherwise. getDatabasePath picks the location and can set
 * AdPrefs' internal flag; openOrCreate opens the file and probes that it is writable. Both
 * openOrCreateDatabase overrides route through openOrCreate. The outcome of the last step is kept
 * in errorCode and errorMessage: 0 success, 1 no mounted storage, 2 external file creation failed,
 * 3 read-only, 4 open or probe error.
 */
package ad.sdk.core.module.data.db.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.os.Environment;

import app.storage.LogDirectory;
import app.util.device.DeviceIdentifier;

import java.io.File;

public class DatabaseContext extends ContextWrapper {

    public static final String logTag = DatabaseContext.class.getSimpleName();

    public DatabaseContext(Context base) {
        super(base);
    }

    private SQLiteDatabase openOrCreate(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                        DatabaseErrorHandler errorHandler) {
        SQLiteDatabase result = null;
        // Computing the path first matters: getDatabasePath may switch the internal flag on, and
        // the check just below then sends the call to the base context.
        String path = getDatabasePath(name).getAbsolutePath();
        if (AdPrefs.isInternal()) {
            return super.openOrCreateDatabase(name, mode, factory, errorHandler);
        }

        try {
            // Opens by absolute path, creating the file if missing and skipping localized
            // collators.
            int flag = SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY;
            result = SQLiteDatabase.openDatabase(path, factory, flag, errorHandler);
            recordError(0, null);
        } catch (Exception e) {
            // an external file that cannot be opened falls back to the app's own database folder
            recordError(4, e.toString());
            return super.openOrCreateDatabase(name, mode, factory, errorHandler);
        }
        // probe that the database is writable; fall back to internal storage if it is read-only
        try {
            String sql1 = "CREATE TABLE IF NOT EXISTS " + "euthenia_temp" + " (name TEXT)";
            result.execSQL(sql1);
            String sql2 = "DROP TABLE " + "euthenia_temp";
            result.execSQL(sql2);
        } catch (SQLiteReadOnlyDatabaseException e) {
            result.close();
            AdPrefs.setInternal(true);
            recordError(3, e.toString());
            return super.openOrCreateDatabase(name, mode, factory, errorHandler);
        } catch (Throwable e) {
            // Any other probe failure is recorded but the external database is still returned.
            recordError(4, e.toString());
        }

        return result;
    }

    @Override
    public File getDatabasePath(String name) {
        File result = null;
        if (AdPrefs.isInternal()) {
            return super.getDatabasePath(name);
        }
        //external storage must be mounted
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                String dir = LogDirectory.ensureLogDirectory().getAbsolutePath();
                result = DeviceIdentifier.createFile(dir, name);
            } catch (Throwable e) {
                recordError(2, e.toString());
            }
        } else {
            //没有可用的SDCard
            recordError(1, "Have no available SDCard!");
        }
        // Reached with null only when storage was unmounted or creating the file threw.
        if (result != null) {
            return result;
        }
        // Falling back makes the choice stick for later calls through AdPrefs.
        AdPrefs.setInternal(true);
        return super.getDatabasePath(name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return openOrCreate(name, mode, factory, null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return openOrCreate(name, mode, factory, errorHandler);
    }

    /**
     * Overwrites the previous values, so only the latest outcome is visible.
     */
    private void recordError(Integer errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Integer errorCode;
    public String errorMessage;
}
