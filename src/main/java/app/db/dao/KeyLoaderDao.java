/*
 * Data access for Monitor, adding load and refresh by long key.
 */
package app.db.dao;

import app.ad.model.Monitor;

public interface KeyLoaderDao extends GenericDao<Monitor> {
    void loadByKey(long key);
    void refreshByKey(long key);
}
