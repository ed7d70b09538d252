/*
 * Implements ChapterItemDao over XBaseDaoImpl for ChapterItem, looking items up by the id column.
 */
package com.zalratec.provider.dal.db.dao.impl;

import com.zalratec.provider.dal.db.dao.XBaseDaoImpl;
import com.zalratec.provider.dal.db.dao.contract.ChapterItemDao;
import com.zalratec.provider.dal.db.model.ChapterItem;
import com.wangjie.rapidorm.core.generate.builder.Where;

public class ChapterItemDaoImpl extends XBaseDaoImpl<ChapterItem> implements ChapterItemDao {

    public ChapterItemDaoImpl(){
        super(ChapterItem.class);
    }

    @Override
    public ChapterItem queryById(String id) throws Exception {
        // A null id returns null without running a query; otherwise the first row whose id matches
        // is returned.
        return id == null ? null : queryBuilder().setWhere(Where.eq("id", id)).queryFirst();
    }

}
