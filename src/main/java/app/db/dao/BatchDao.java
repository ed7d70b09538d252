/*
 * Types the generic DAO contract to AppInfo entities, adding no operations.
 */
package app.db.dao;

import app.ad.model.AppInfo;

public interface BatchDao extends GenericDao<AppInfo> {
}
