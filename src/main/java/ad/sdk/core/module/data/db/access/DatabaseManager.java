/*
 * Holds one process-wide writable SQLite database for the SDK's tables. The constructor wraps the
 * application context in DatabaseContext, so the file location (external log folder or the app's
 * own database folder) is decided there, and opening through DbOpenHelper creates or upgrades the
 * schema on first use.
 */
package ad.sdk.core.module.data.db.access;

import android.database.sqlite.SQLiteDatabase;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import ad.sdk.core.module.data.db.helper.DatabaseContext;
import ad.sdk.core.module.data.db.helper.DbOpenHelper;

public final class DatabaseManager {

    public static DatabaseManager instance;

    /**
     * Opened in the constructor and never closed or reopened by this class.
     */
    public SQLiteDatabase database;

    public DatabaseManager() {
        DbOpenHelper helper = new DbOpenHelper(new DatabaseContext(DalsariaAdManager.getInstance().getApplicationContext()));
        // getWritableDatabase runs DbOpenHelper's onCreate or onUpgrade when needed, so the first
        // getInstance call can do table creation work.
        database = helper.getWritableDatabase();
    }

    /**
     * Synchronized, so two first calls on different threads share one helper.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }


    public SQLiteDatabase getDatabase() {
        return database;
    }


}
