/*
 * Data access for AdPlacement records, adding bulk deletion by an id array, lookup by AdPosition,
 * a count by id, and saving a whole list; the lookup may return null.
 */
package app.db.dao;

import android.support.annotation.Nullable;

import app.ad.model.AdPlacement;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import java.util.List;

public interface AdPositionDao extends GenericDao<AdPlacement> {

    public int deleteByIds(@Nullable Long[] ids) throws Throwable;

    public @Nullable List<AdPlacement> findByPosition(AdPosition postion) throws Throwable;

    public int countById(@Nullable Long id) throws Throwable;

    public void saveAll(List<AdPlacement> positionList) throws Throwable;
}
