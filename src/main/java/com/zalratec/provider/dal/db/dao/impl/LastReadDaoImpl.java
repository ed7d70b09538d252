/*
 * Implements LastReadDao over XBaseDaoImpl for LastRead, looking records up by book id.
 */
package com.zalratec.provider.dal.db.dao.impl;

import com.zalratec.provider.dal.db.dao.XBaseDaoImpl;
import com.zalratec.provider.dal.db.dao.contract.LastReadDao;
import com.zalratec.provider.dal.db.model.LastRead;
import com.wangjie.rapidorm.core.generate.builder.Where;

public class LastReadDaoImpl extends XBaseDaoImpl<LastRead> implements LastReadDao {

    public LastReadDaoImpl() {
        super(LastRead.class);
    }

    @Override
    public LastRead queryById(String bookId) throws Exception {
        // The column name is bookId exactly as written; a null id returns null without running a
        // query.
        return bookId == null ? null : queryBuilder().setWhere(Where.eq("bookId", bookId)).queryFirst();
    }
}
