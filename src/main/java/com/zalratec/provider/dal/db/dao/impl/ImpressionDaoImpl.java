/*
 * Implements ImpressionDao over XBaseDaoImpl for Impression. The single-entity insertOrUpdate
 * override only forwards to the base class, so it behaves exactly like the inherited version.
 */
package com.zalratec.provider.dal.db.dao.impl;

import com.zalratec.provider.dal.db.dao.XBaseDaoImpl;
import com.zalratec.provider.dal.db.dao.contract.ImpressionDao;
import com.zalratec.provider.dal.db.model.Impression;

public class ImpressionDaoImpl extends XBaseDaoImpl<Impression> implements ImpressionDao {
    public ImpressionDaoImpl() {
        super(Impression.class);
    }

    @Override
    public void insertOrUpdate(Impression model) throws Exception {
        super.insertOrUpdate(model);
    }
}
