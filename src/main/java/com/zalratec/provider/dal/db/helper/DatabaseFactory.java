/*
 * Provides the app's single RapidORM connection: it maps each persisted model class to its table
 * config and builds the SQLite open helper for a named database. Callers get the shared instance
 * through getInstance, then call resetDatabase with a name. That call installs a fresh helper in
 * the shared DatabaseProcessor and requests the database right away. The last name given is kept
 * so that resetDatabaseIfCrash can repeat the same reset.
 */
package com.zalratec.provider.dal.db.helper;

import android.support.annotation.NonNull;

import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.dal.db.model.App;
import com.zalratec.provider.dal.db.model.App_RORM;
import com.zalratec.provider.dal.db.model.ChapterItem;
import com.zalratec.provider.dal.db.model.ChapterItem_RORM;
import com.zalratec.provider.dal.db.model.Impression;
import com.zalratec.provider.dal.db.model.ImpressionApp;
import com.zalratec.provider.dal.db.model.ImpressionApp_RORM;
import com.zalratec.provider.dal.db.model.Impression_RORM;
import com.zalratec.provider.dal.db.model.LastRead;
import com.zalratec.provider.dal.db.model.LastRead_RORM;
import com.zalratec.provider.dal.db.model.ResponseRashCache;
import com.zalratec.provider.dal.db.model.ResponseRashCache_RORM;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.zalratec.provider.dal.db.model.Subscribe_RORM;
import com.zalratec.provider.dal.db.model.User;
import com.zalratec.provider.dal.db.model.UserPreference;
import com.zalratec.provider.dal.db.model.UserPreference_RORM;
import com.zalratec.provider.dal.db.model.User_RORM;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.connection.DatabaseProcessor;
import com.wangjie.rapidorm.core.connection.RapidORMConnection;
import com.wangjie.rapidorm.core.delegate.openhelper.RapidORMDefaultSQLiteOpenHelperDelegate;

import java.util.HashMap;

public class DatabaseFactory extends RapidORMConnection<RapidORMDefaultSQLiteOpenHelperDelegate> {

    /**
     * Returns the one instance created when Holder is first loaded; the JVM initializes that class
     * once, so every caller gets the same object.
     */
    public static synchronized DatabaseFactory getInstance(){
        return Holder.instance;
    }

    private DatabaseFactory(){}

    /**
     * Name passed to the latest resetDatabase call, reused by resetDatabaseIfCrash; it stays null
     * until resetDatabase has run.
     */
    private String databaseName;
    @Override
    public boolean resetDatabase(@NonNull String databaseName) {
        this.databaseName = databaseName;
        // Builds a new helper for the given name and swaps it into the process-wide
        // DatabaseProcessor, then asks that processor for the database immediately after the swap.
        DatabaseProcessor.getInstance().resetRapidORMDatabaseOpenHelper(getRapidORMDatabaseOpenHelper(databaseName));
        DatabaseProcessor.getInstance().getDb();
        return true;
    }

    @Override
    public boolean resetDatabaseIfCrash() {
        resetDatabase(this.databaseName);
        return true;
    }

    /**
     * Each call wraps a new HaquDatabaseOpenHelper, created with the application context and the
     * given name, in the library's default delegate, so helpers are never reused across resets.
     */
    @Override
    protected RapidORMDefaultSQLiteOpenHelperDelegate getRapidORMDatabaseOpenHelper(@NonNull String databaseName) {
        HaquDatabaseOpenHelper haquDatabaseOpenHelper = new HaquDatabaseOpenHelper(ProviderApplication.getInstance().getApplication(), databaseName);
        return new RapidORMDefaultSQLiteOpenHelperDelegate(haquDatabaseOpenHelper);
    }

    /**
     * Nine model classes are mapped to their generated _RORM configs; a model left out here gets
     * no table config from this connection, and putting the same class twice keeps only the later
     * config.
     */
    @Override
    protected void registerTableConfigMapper(HashMap<Class, TableConfig> tableConfigMapper) {
        tableConfigMapper.put(User.class, new User_RORM());
        tableConfigMapper.put(UserPreference.class, new UserPreference_RORM());
        tableConfigMapper.put(ResponseRashCache.class, new ResponseRashCache_RORM());
        tableConfigMapper.put(App.class, new App_RORM());
        tableConfigMapper.put(Impression.class, new Impression_RORM());
        tableConfigMapper.put(ImpressionApp.class, new ImpressionApp_RORM());
        tableConfigMapper.put(Subscribe.class, new Subscribe_RORM());
        tableConfigMapper.put(ChapterItem.class, new ChapterItem_RORM());
        tableConfigMapper.put(LastRead.class, new LastRead_RORM());
    }

    /**
     * Holder is only loaded on the first getInstance call, which delays building the connection
     * until then.
     */
    private static class Holder {
        private static DatabaseFactory instance = new DatabaseFactory();
    }
}
