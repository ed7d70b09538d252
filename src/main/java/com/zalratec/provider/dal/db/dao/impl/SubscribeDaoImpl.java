/*
 * Implements SubscribeDao over XBaseDaoImpl for Subscribe. Every lookup and the delete filter on
 * the id column, and insertOrUpdateSubscribe forwards to the inherited upsert.
 */
package com.zalratec.provider.dal.db.dao.impl;

import com.zalratec.provider.dal.db.dao.XBaseDaoImpl;
import com.zalratec.provider.dal.db.dao.contract.SubscribeDao;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.wangjie.rapidorm.core.generate.builder.Where;

import java.util.List;

public class SubscribeDaoImpl extends XBaseDaoImpl<Subscribe> implements SubscribeDao {

    public SubscribeDaoImpl(){
        super(Subscribe.class);
    }

    @Override
    public Subscribe querySubscribeData(String id) throws Exception {
        return queryBuilder().setWhere(Where.eq("id", id)).queryFirst();
    }

    @Override
    public List<Subscribe> queryAllSubscribe() throws Exception {
        // No filter is set, so every Subscribe row is returned.
        return queryBuilder().query();
    }

    @Override
    public Boolean queryIsSubscribe(String id) throws Exception {
        // Never null: true when at least one row has this id, false otherwise.
        return queryBuilder().setWhere(Where.eq("id", id)).queryFirst() != null;
    }

    @Override
    public void removeSubscribe(String id) throws Exception {
        // Deletes every row with this id; an id with no rows deletes nothing.
        deleteBuilder().setWhere(Where.eq("id", id)).delete();
    }

    @Override
    public void insertOrUpdateSubscribe(Subscribe model) throws Exception {
        insertOrUpdate(model);
    }
}
