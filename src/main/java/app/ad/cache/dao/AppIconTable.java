/*
 * Maps app icon records to and from rows of the "app_icon" table for the generic SQLite DAO base.
 * Rows are read back through CursorReader. The key values name the source package taken from the
 * model, and the plain values carry only the icon URL and its MD5. Full rows carry the same icon
 * pair but take the package name from the ad manager singleton instead of from the model.
 */
package app.ad.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.ad.model.AppInfo;
import app.db.cursor.CursorReader;
import app.db.dao.BatchDao;
import app.db.dao.SqliteDao;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

public class AppIconTable extends SqliteDao<AppInfo> implements BatchDao {

    @Override
    @NonNull
    public String getTableName() {
        return "app_icon";
    }

    @Override
    public AppInfo readRow(Cursor cursor) {
        return CursorReader.readAppIconRecord(cursor);
    }

    @Override
    @Nullable
    public ContentValues toUuidValues(AppInfo model) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("from_package_name", model.getPackageName());
        return contentValues;
    }

    @Override
    @NonNull
    public ContentValues toValues(final AppInfo item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("app_icon_url", item.getAppIcon());
        contentValues.put("app_icon_md5", item.getAppIconMd5());
        return contentValues;
    }

    @Override
    @NonNull
    public ContentValues toFullValues(final AppInfo item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("app_icon_url", item.getAppIcon());
        contentValues.put("app_icon_md5", item.getAppIconMd5());
        // The package column here comes from DalsariaAdManager's current package, while
        // toUuidValues reads it from the model, so the two agree only when the model's package is
        // the manager's package.
        contentValues.put("from_package_name", DalsariaAdManager.getInstance().getPackageName());
        return contentValues;
    }

}
