/*
 * UserPreference storage keyed by a string: an upsert from key and preference text, and lookup by
 * key.
 */
package com.zalratec.provider.dal.db.dao.contract;

import com.zalratec.provider.dal.db.dao.XBaseDao;
import com.zalratec.provider.dal.db.model.UserPreference;

public interface UserPreferenceDao extends XBaseDao<UserPreference> {
    void insertOrUpdate(String key, String preference) throws Exception;

    UserPreference queryByKey(String key) throws Exception;

}
