/*
 * Implements ImpressionAppDao over XBaseDaoImpl for ImpressionApp, filtering on package_name alone
 * or on package_name and impression_id together.
 */
package com.zalratec.provider.dal.db.dao.impl;

import com.zalratec.provider.dal.db.dao.XBaseDaoImpl;
import com.zalratec.provider.dal.db.dao.contract.ImpressionAppDao;
import com.zalratec.provider.dal.db.model.ImpressionApp;
import com.wangjie.rapidorm.core.generate.builder.Where;

import java.util.List;

public class ImpressionAppDaoImpl extends XBaseDaoImpl<ImpressionApp> implements ImpressionAppDao {
    public ImpressionAppDaoImpl() {
        super(ImpressionApp.class);
    }

    @Override
    public List<ImpressionApp> queryByImpressionId(String packageName, int impressionId) throws Exception {
        // Both columns must match, e.g. ("a", 3) leaves out rows for package "a" with any other
        // impression id.
        return queryBuilder().setWhere(Where.and(Where.eq("package_name", packageName),
                Where.eq("impression_id", impressionId))).query();
    }

    @Override
    public List<ImpressionApp> queryByPackageName(String packageName) throws Exception {
        // Returns every row for the package, across all impression ids.
        return queryBuilder().setWhere(Where.eq("package_name", packageName)).query();
    }
}
