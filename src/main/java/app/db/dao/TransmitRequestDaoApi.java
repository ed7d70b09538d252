/*
 * Data access for TransmitRequest, adding a no-argument reset.
 */
package app.db.dao;

import app.ad.model.TransmitRequest;

public interface TransmitRequestDaoApi extends GenericDao<TransmitRequest> {
    public void reset();
}
