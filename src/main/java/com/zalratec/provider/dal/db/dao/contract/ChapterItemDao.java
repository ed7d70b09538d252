/*
 * Adds lookup of one ChapterItem by string id to the XBaseDao operations.
 */
package com.zalratec.provider.dal.db.dao.contract;

import com.zalratec.provider.dal.db.dao.XBaseDao;
import com.zalratec.provider.dal.db.model.ChapterItem;

public interface ChapterItemDao extends XBaseDao<ChapterItem> {
    ChapterItem queryById(String id) throws Exception;
}
