/*
 * Subscribe storage keyed by string id: upsert, fetch one or all, a Boolean existence check and
 * delete by id, all filtered on the id column in SubscribeDaoImpl.
 */
package com.zalratec.provider.dal.db.dao.contract;

import com.zalratec.provider.dal.db.dao.XBaseDao;
import com.zalratec.provider.dal.db.model.Subscribe;

import java.util.List;

public interface SubscribeDao extends XBaseDao<Subscribe> {

    void insertOrUpdateSubscribe(Subscribe subscribe)throws Exception;

    Subscribe querySubscribeData(String id) throws Exception;

    List<Subscribe> queryAllSubscribe() throws Exception;

    Boolean queryIsSubscribe(String id) throws Exception;

    void removeSubscribe(String id) throws Exception;
}
