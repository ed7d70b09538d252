/*
 * Types the generic DAO contract to MonitorCache entities, adding no operations.
 */
package app.db.dao;

import app.ad.model.MonitorCache;

public interface ReadDao extends GenericDao<MonitorCache> {
}
