/*
 * Data access for Advertisement, adding a count by long key and clearAll.
 */
package app.db.dao;

import app.ad.model.Advertisement;

public interface CounterDao extends GenericDao<Advertisement> {
    int countByKey(long key);
    void clearAll();
}
