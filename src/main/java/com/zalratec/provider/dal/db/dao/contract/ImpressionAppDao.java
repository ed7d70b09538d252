/*
 * Queries ImpressionApp rows by package name, either alone or together with an impression id; each
 * returns all matching rows.
 */
package com.zalratec.provider.dal.db.dao.contract;

import com.zalratec.provider.dal.db.dao.XBaseDao;
import com.zalratec.provider.dal.db.model.ImpressionApp;

import java.util.List;

public interface ImpressionAppDao extends XBaseDao<ImpressionApp> {

    List<ImpressionApp> queryByImpressionId(String packageName, int impressionId) throws Exception;

    List<ImpressionApp> queryByPackageName(String packageName) throws Exception;
}
