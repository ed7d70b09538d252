/*
 * Implements ResponseRashCacheDao over XBaseDaoImpl for ResponseRashCache, storing response
 * content under an api string and reading back the first entry for that api.
 */
package com.zalratec.provider.dal.db.dao.impl;

import com.zalratec.provider.dal.db.dao.XBaseDaoImpl;
import com.zalratec.provider.dal.db.dao.contract.ResponseRashCacheDao;
import com.zalratec.provider.dal.db.model.ResponseRashCache;
import com.wangjie.rapidorm.core.generate.builder.Where;

public class ResponseRashCacheDaoImpl extends XBaseDaoImpl<ResponseRashCache> implements ResponseRashCacheDao {

    public ResponseRashCacheDaoImpl() {
        super(ResponseRashCache.class);
    }

    @Override
    public void insertOrUpdate(String api, String content) throws Exception {
        // Builds a new entity with only api and content set, so whether an existing row is updated
        // depends on how the inherited insertOrUpdate matches rows.
        ResponseRashCache responseRashCache = new ResponseRashCache();
        responseRashCache.setApi(api);
        responseRashCache.setContent(content);
        insertOrUpdate(responseRashCache);
    }

    @Override
    public ResponseRashCache queryByApi(String api) throws Exception {
        // Returns the first row stored for the api, and null when the api has no row.
        return queryBuilder().setWhere(Where.eq("api", api)).queryFirst();
    }
}
