/*
 * Maps a numeric scope type to the string used as a scope: 0 to "UNLIMITED", 1 to the host app's
 * package name from the SDK manager, 2 to "DEVICE". A null or unknown type gives null.
 */
package ad.sdk.core.module.data.db.helper;

import android.support.annotation.Nullable;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

public final class ScopeResolver {

    public static final int TYPE_UNLIMITED = 0;
    public static final int TYPE_PACKAGE = 1;
    public static final int TYPE_DEVICE = 2;
    public static final String UNLIMITED_NAME = "UNLIMITED";
    public static final String DEVICE_NAME = "DEVICE";


    @Nullable
    public static String resolveScope(Integer type) {
        String scope = null;
        if (type != null) {
            switch (type) {
                case TYPE_UNLIMITED:
                    scope = UNLIMITED_NAME;
                    break;
                case TYPE_PACKAGE:
                    // The only case that depends on runtime state; it returns whatever the manager
                    // reports as the package name.
                    scope = DalsariaAdManager.getInstance().getPackageName();
                    break;
                case TYPE_DEVICE:
                    scope = DEVICE_NAME;
                    break;
                default:
                    break;
            }
        }
        return scope;
    }


}
