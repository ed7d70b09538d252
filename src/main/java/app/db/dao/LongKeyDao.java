/*
 * Data access for FreqControl, adding delete and refresh by Long id.
 */
package app.db.dao;

import app.ad.model.FreqControl;

public interface LongKeyDao extends GenericDao<FreqControl> {
    void deleteById(Long id) throws Throwable;
    void refreshById(Long id);
}
