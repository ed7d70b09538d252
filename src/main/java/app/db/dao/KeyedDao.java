/*
 * Types the generic DAO contract to LocationInfo entities, adding no operations.
 */
package app.db.dao;

import app.ad.model.LocationInfo;

public interface KeyedDao extends GenericDao<LocationInfo> {
}
