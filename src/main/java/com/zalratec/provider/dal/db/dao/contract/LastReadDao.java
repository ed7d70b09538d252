/*
 * Adds lookup of a LastRead record by book id to XBaseDao.
 */
package com.zalratec.provider.dal.db.dao.contract;

import com.zalratec.provider.dal.db.dao.XBaseDao;
import com.zalratec.provider.dal.db.model.LastRead;

public interface LastReadDao extends XBaseDao<LastRead> {
    LastRead queryById(String bookId) throws Exception;
}
