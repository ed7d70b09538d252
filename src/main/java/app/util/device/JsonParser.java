/*
 * Null-aware getters over org.json. Each returns null when the key is missing or holds JSON null;
 * otherwise it delegates to the typed getter, which throws JSONException when the value cannot be
 * converted. encryptParams serialises a string map through mapToJson, then clears the caller's map
 * and refills it with "key", the output of AESUtil.encrypt with the manager singleton's secret,
 * and "appkey", the manager's key.
 */
package app.util.device;

import android.support.annotation.Nullable;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.util.AESUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {

    public static final String TAG = "catch";

    @Nullable
    public static String getString(JSONObject jsonObject, String key) throws JSONException {
        // isNull is true both for a missing key and for an explicit JSON null.
        if (jsonObject.isNull(key)) {
            return null;
        } else {
            return jsonObject.getString(key);
        }
    }

    @Nullable
    public static Boolean getBoolean(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return null;
        } else {
            return jsonObject.getBoolean(key);
        }
    }

    @Nullable
    public static Integer getInt(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return null;
        } else {
            return jsonObject.getInt(key);
        }
    }

    @Nullable
    public static Double getDouble(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return null;
        } else {
            return jsonObject.getDouble(key);
        }
    }

    @Nullable
    public static JSONArray getJsonArray(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return null;
        } else {
            return jsonObject.getJSONArray(key);
        }
    }

    @Nullable
    public static JSONObject getJsonObject(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return null;
        } else {
            return jsonObject.getJSONObject(key);
        }
    }

    @Nullable
    public static Long getLong(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return null;
        } else {
            return jsonObject.getLong(key);
        }
    }

    public static Map<String, String> encryptParams(Map<String, String> params) {
        // result is the caller's map, so the clear and puts below change it in place.
        Map<String, String> result = params;
        // The JSON must be built before clear, or it would always be "{}".
        String json = mapToJson(params);
        result.clear();
        try {
            result.put("key", AESUtil.encrypt(DalsariaAdManager.getInstance().getSecret(), json));
            result.put("appkey", DalsariaAdManager.getInstance().getKey());
        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * Returns "" if building the JSON throws. An empty map gives "{}". Entries with a null value
     * are left out, because put with a null value removes the key.
     */
    public static String mapToJson(Map<String, String> map) {
        String jsondata = "";
        try {
            JSONObject jsonObj = new JSONObject();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                jsonObj.put(entry.getKey(), entry.getValue());
            }
            jsondata = jsonObj.toString();
        } catch (Throwable e) {
        }
        return jsondata;
    }
}
