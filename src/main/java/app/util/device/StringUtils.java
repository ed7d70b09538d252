/*
 * String helpers: a blank check that trims whitespace, null-safe equality, and extraction of the
 * h5Url value from comma-separated click parameters.
 */
package app.util.device;

import android.text.TextUtils;

import ad.exception.AdException;

public final class StringUtils {

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean equal(Object a, Object b) {
        // The same reference, including two nulls, is equal; otherwise a non-null a decides
        // through equals, and a null a against a non-null b is unequal.
        if (a != b) {
            if (a == null || !a.equals(b)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Takes the first comma-separated part that starts with "h5Url" and contains ':', and returns
     * everything after its first colon. Example: "a:1,h5Url:page" gives "page". Null or empty
     * input returns "" without throwing; other input with no usable part throws AdException.
     */
    public static String getParaNames(String clickParams) {
        String url = "";
        if (!TextUtils.isEmpty(clickParams)) {
            String[] result = clickParams.split(",");
            for (String para : result) {
                if (para.startsWith("h5Url") && para.contains(":")) {
                    url = para.substring(para.indexOf(":") + 1, para.length());
                    break;
                }
            }
            if (TextUtils.isEmpty(url)) {
                throw new AdException("clickParams or h5Url Failure to conform to specifications!");
            }
        }
        return url;
    }

}
