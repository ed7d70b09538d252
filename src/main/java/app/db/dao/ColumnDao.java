/*
 * Data access for AdContent, adding deletion by long key or by column value.
 */
package app.db.dao;

import app.ad.model.AdContent;

public interface ColumnDao extends GenericDao<AdContent> {
    void deleteByKey(long key);
    void deleteByColumn(String column, String value);
}
