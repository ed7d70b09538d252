/*
 * Keeps one shared ORMLite-backed store for download entries and message history, and gives the
 * rest of the program create-or-update, lookup and delete calls on it. Each call gets the DAO for
 * its entity class from the helper and runs one operation. Failures are caught and come back as
 * false or null, or only as a printed stack trace, rather than being thrown. The lookups by
 * package name and by status are built on the plain queries, so they see whatever the last write
 * stored.
 */
package com.dalsaria.flames.phrike.db;

import android.database.sqlite.SQLiteDatabase;

import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.phrike.entity.DownloadStatus;
import com.dalsaria.flames.provider.bll.application.ProviderApplication;
import com.dalsaria.flames.provider.dal.db.model.MessageHistory;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBController {
    /**
     * Created lazily by getInstance; the constructor takes its context from the provider
     * application, so that must already be set up.
     */
    private static DBController instance;

    private OrmDBHelper mDBhelper;

    private SQLiteDatabase mDB;

    private DBController() {
        mDBhelper = new OrmDBHelper(ProviderApplication.getInstance().getApplication());
        // Asking for the writable database here makes the helper create or upgrade the schema on
        // first use rather than on a later query.
        mDB = mDBhelper.getWritableDatabase();
    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists, and the inner
     * check stops two threads that both passed the outer check from each building a controller.
     */
    public static DBController getInstance() {
        if (instance == null)
            synchronized (DBController.class) {
                if (instance == null)
                    instance = new DBController();
            }
        return instance;
    }

    /**
     * 添加或更新下载项
     */
    public synchronized void newOrUpdate(DownloadEntry downloadEntry) {
        realNewOrUpdate(downloadEntry);
    }

    /**
     * createOrUpdate inserts when no row has the entity's id and updates that row otherwise; gives
     * true on success, or false after printing the exception.
     */
    public synchronized boolean realNewOrUpdate(DownloadEntry downloadEntry) {
        try {
            Dao<DownloadEntry, String> downloadEntriesDao = mDBhelper.getDao(DownloadEntry.class);
            downloadEntriesDao.createOrUpdate(downloadEntry);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized ArrayList<DownloadEntry> queryAll() {
        ArrayList<DownloadEntry> echos = null;
        try {
            Dao<DownloadEntry, String> downloadEntriesDao = mDBhelper.getDao(DownloadEntry.class);
            // The cast assumes the DAO returns an ArrayList; any exception, including a failed
            // cast, is swallowed and null is returned, so callers must handle null as well as an
            // empty list.
            echos = (ArrayList<DownloadEntry>) downloadEntriesDao.queryForAll();
        } catch (Exception e) {
        }
        return echos;
    }

    public synchronized boolean newOrUpdate(MessageHistory messageHistory) {
        try {
            Dao<MessageHistory, String> messageHistoryDao = mDBhelper.getDao(MessageHistory.class);
            messageHistoryDao.createOrUpdate(messageHistory);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized ArrayList<MessageHistory> queryAllMessageHistory() {
        ArrayList<MessageHistory> echos = null;
        try {
            Dao<MessageHistory, String> messageHistoryDao = mDBhelper.getDao(MessageHistory.class);
            echos = (ArrayList<MessageHistory>) messageHistoryDao.queryForAll();
        } catch (Exception e) {
        }
        return echos;
    }

    public DownloadEntry queryById(String downloadId) {
        DownloadEntry downloadEntry = null;
        try {
            Dao<DownloadEntry, String> downloadEntriesDao = mDBhelper.getDao(DownloadEntry.class);
            downloadEntry = downloadEntriesDao.queryForId(downloadId);
        } catch (Exception e) {
        }
        return downloadEntry;
    }

    public synchronized DownloadEntry queryByUrl(String virtualPath) {
        DownloadEntry downloadEntry = null;
        try {
            // Matches rows whose url1 column equals the argument; when several match, the first
            // returned wins, and no match or a SQLException both give null.
            List<DownloadEntry> downloadEntries = mDBhelper.getDao(DownloadEntry.class).queryForEq("url1", virtualPath);
            if (downloadEntries == null || downloadEntries.size() <= 0)
                return null;
            downloadEntry = downloadEntries.get(0);
        } catch (SQLException e) {

        }
        return downloadEntry;
    }

    /**
     * Scans every stored entry and returns the first whose packName equals the argument, so the
     * cost grows with the table.
     */
    public synchronized DownloadEntry findbyp(String packname) {
        ArrayList<DownloadEntry> list = queryAll();
        for (DownloadEntry downloadEntry : list
                ) {
            if (downloadEntry.packName.equals(packname))
                return downloadEntry;
        }
        return null;

    }

    public synchronized DownloadStatus findState(String downloader_id) {
        DownloadEntry downloadEntry = queryById(downloader_id);
        // An unknown id, or a lookup that failed, reads as idle.
        return downloadEntry != null ? downloadEntry.status : DownloadStatus.idle;
    }

    public synchronized void delete(DownloadEntry downloadEntry) {
        try {
            Dao<DownloadEntry, String> downloadEntriesDao = mDBhelper.getDao(DownloadEntry.class);
            downloadEntriesDao.delete(downloadEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void delete(MessageHistory messageHistory) {
        try {
            Dao<MessageHistory, String> messageHistoryDao = mDBhelper.getDao(MessageHistory.class);
            // Deletes by the id field alone, so only the key of the passed object matters.
            messageHistoryDao.deleteById(messageHistory.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void deleteById(String downloadId) {
        try {
            Dao<DownloadEntry, String> downloadEntriesDao = mDBhelper.getDao(DownloadEntry.class);
            downloadEntriesDao.deleteById(downloadId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
