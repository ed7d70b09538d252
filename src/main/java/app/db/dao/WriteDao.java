/*
 * Types the generic DAO contract to PushAdInfo entities, adding no operations.
 */
package app.db.dao;

import app.ad.model.PushAdInfo;

public interface WriteDao extends GenericDao<PushAdInfo> {
}
