package com.zalratec.provider.dal.db.dao.impl;

import com.wangjie.rapidorm.core.generate.builder.Where;
import com.zalratec.provider.dal.db.dao.XBaseDaoImpl;
import com.zalratec.provider.dal.db.dao.contract.UserDao;
import com.zalratec.provider.dal.db.model.User;

public class UserDaoImpl extends XBaseDaoImpl<User> implements UserDao {
    public UserDaoImpl() {
        super(User.class);
    }

    @Override
    public User queryUser(long userId) throws Exception {
        return queryBuilder().setWhere(Where.eq("user_id", userId)).queryFirst();
    }
}
