/*
 * Stores and reads ResponseRashCache entries by api string; the two-argument upsert builds the
 * entity from api and content.
 */
package com.zalratec.provider.dal.db.dao.contract;

import com.zalratec.provider.dal.db.dao.XBaseDao;
import com.zalratec.provider.dal.db.model.ResponseRashCache;

public interface ResponseRashCacheDao extends XBaseDao<ResponseRashCache> {

    void insertOrUpdate(String api, String content) throws Exception;

    ResponseRashCache queryByApi(String api) throws Exception;
}
