/*
 * Implements AppDao on XBaseDaoImpl bound to App.class, building RapidORM Where filters on the
 * status, used_time and is_ignore_update columns. The createOrUpdate methods forward straight to
 * the inherited insertOrUpdate, and queryApp never returns null, so callers need no null check.
 */
package com.zalratec.provider.dal.db.dao.impl;

import com.zalratec.provider.dal.db.dao.XBaseDaoImpl;
import com.zalratec.provider.dal.db.dao.contract.AppDao;
import com.zalratec.provider.dal.db.model.App;
import com.wangjie.rapidorm.core.generate.builder.Where;

import java.util.List;

public class AppDaoImpl extends XBaseDaoImpl<App> implements AppDao {
    public AppDaoImpl() {
        super(App.class);
    }

    @Override
    public void createOrUpdateAppList(List<App> appList) throws Exception {
        insertOrUpdate(appList);
    }

    @Override
    public void createOrUpdateApp(App app) throws Exception {
        insertOrUpdate(app);
    }

    /**
     * Returns the stored app, or a new unsaved one carrying only the package name.
     */
    @Override
    public App queryApp(String packageName) throws Exception {
        App app = queryBuilder().setWhere(Where.eq("package_name", packageName)).queryFirst();
        if (app == null) {
            app = new App();
            app.setPackageName(packageName);
        }
        return app;
    }

    @Override
    public List<App> queryAllApp() throws Exception {
        return queryAll();
    }

    @Override
    public List<App> queryInstalledApp() throws Exception {
        // Rows with status 0 or 1 are returned; any other status is excluded.
        return queryBuilder().setWhere(
                Where.or(Where.eq("status", 0),
                        Where.eq("status", 1))).query();
    }

    @Override
    public List<App> queryInstalledAppByUsedTime() throws Exception {
        // Same status filter as queryInstalledApp, with results sorted on used_time; the sort
        // direction comes from the false argument to addOrder.
        return queryBuilder().setWhere(
                Where.or(Where.eq("status", 0),
                        Where.eq("status", 1))).addOrder("used_time", false).query();
    }

    @Override
    public List<App> queryAllUpdateAppsIgnored() throws Exception {
        // Only status 1 qualifies here, unlike the 0-or-1 filter above, and is_ignore_update must
        // be true.
        return queryBuilder().setWhere(
                Where.and(Where.eq("status", 1),
                        Where.eq("is_ignore_update", true))).query();
    }

    @Override
    public List<App> queryAllUpdateAppsNotIgnored() throws Exception {
        // Together with queryAllUpdateAppsIgnored, this splits status-1 rows by the
        // is_ignore_update flag.
        return queryBuilder().setWhere(
                Where.and(Where.eq("status", 1),
                        Where.eq("is_ignore_update", false))).query();
    }

}
