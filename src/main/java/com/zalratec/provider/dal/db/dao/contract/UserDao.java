/*
 * Adds lookup of a User by numeric user id to XBaseDao.
 */
package com.zalratec.provider.dal.db.dao.contract;

import com.zalratec.provider.dal.db.dao.XBaseDao;
import com.zalratec.provider.dal.db.model.User;

public interface UserDao extends XBaseDao<User> {
    User queryUser(long userId) throws Exception;
}
