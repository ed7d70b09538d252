/*
 * Impression storage with only the inherited XBaseDao operations.
 */
package com.zalratec.provider.dal.db.dao.contract;

import com.zalratec.provider.dal.db.dao.XBaseDao;
import com.zalratec.provider.dal.db.model.Impression;

public interface ImpressionDao extends XBaseDao<Impression>{

}
