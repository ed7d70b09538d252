package com.zalratec.provider.dal.db.dao.impl;

import com.wangjie.rapidorm.core.generate.builder.Where;
import com.zalratec.provider.dal.db.dao.XBaseDaoImpl;
import com.zalratec.provider.dal.db.dao.contract.UserPreferenceDao;
import com.zalratec.provider.dal.db.model.UserPreference;

public class UserPreferenceDaoImpl extends XBaseDaoImpl<UserPreference> implements UserPreferenceDao {
    public UserPreferenceDaoImpl() {
        super(UserPreference.class);
    }

    @Override
    public void insertOrUpdate(String key, String preference) throws Exception {
        insertOrUpdate(new UserPreference(key, preference));
    }

    @Override
    public UserPreference queryByKey(String key) throws Exception {
        return queryBuilder().setWhere(Where.eq("key", key)).queryFirst();
    }
}
