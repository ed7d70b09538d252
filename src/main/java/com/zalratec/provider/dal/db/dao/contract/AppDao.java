/*
 * Storage contract for App records: single and list upserts, lookup by package name, and list
 * queries whose filters AppDaoImpl builds on the status, used_time and is_ignore_update columns.
 */
package com.zalratec.provider.dal.db.dao.contract;

import com.zalratec.provider.dal.db.dao.XBaseDao;
import com.zalratec.provider.dal.db.model.App;

import java.util.List;

public interface AppDao extends XBaseDao<App> {

    void createOrUpdateAppList(List<App> appList) throws Exception;

    void createOrUpdateApp(App app) throws Exception;

    App queryApp(String packageName) throws Exception;

    List<App> queryAllApp() throws Exception;

    List<App> queryInstalledApp() throws Exception;

    List<App> queryInstalledAppByUsedTime() throws Exception;

    List<App> queryAllUpdateAppsIgnored() throws Exception;

    List<App> queryAllUpdateAppsNotIgnored() throws Exception;
}
