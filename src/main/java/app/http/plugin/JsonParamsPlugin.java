/*
 * Turns the builder's collected parameters into submit parameters in one of three ways, chosen by
 * builder flags. With general params enabled, the string, JSON-object and JSON-array maps are
 * merged into one JSONObject, a validation value is added, and the result is AES-encrypted with
 * the DalsariaAdManager secret and submitted as "key". With the follow-redirects flag instead, the
 * same merge is encrypted with a fixed key and no validation value. Otherwise every entry is
 * copied across unchanged. Only params added by plugins that ran earlier are included.
 */
package app.http.plugin;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.util.AESUtil;

import app.ad.sdk.core.module.net.http.support.AesKeyHelper;
import app.http.request.RequestBuilder;
import app.http.request.RequestPlugin;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 封装json参数
 */
public class JsonParamsPlugin implements RequestPlugin {
    @Override
    public void apply(RequestBuilder<?> builder) throws Throwable {

        // The general-params branch wins when both flags are set, because it is tested first.
        if (builder.isGeneralParamsEnabled()) {
            JSONObject obj = new JSONObject();

            // Maps are read in order plain, JSON object, JSON array; since put replaces, a key
            // present in two maps keeps the later map's value, e.g. "a" in both params and
            // jsonParams ends up as the JSONObject.
            TreeMap<String, String> params = builder.getParams();
            if (params != null) {
                Set<Map.Entry<String, String>> paramSet = params.entrySet();
                for (Map.Entry<String, String> entry : paramSet) {
                    // putOpt skips an entry whose key or value is null, so null values never reach
                    // the encrypted payload.
                    obj.putOpt(entry.getKey(), entry.getValue());
                }
            }

            TreeMap<String, JSONObject> jsonParams = builder.getJsonParams();
            if (jsonParams != null) {
                Set<Map.Entry<String, JSONObject>> jsonMapSet = jsonParams.entrySet();
                for (Map.Entry<String, JSONObject> jsonAllRecord : jsonMapSet) {
                    obj.putOpt(jsonAllRecord.getKey(), jsonAllRecord.getValue());
                }
            }

            TreeMap<String, JSONArray> jsonArraysParams = builder.getJsonArrayParams();
            if (jsonArraysParams != null) {
                Set<Map.Entry<String, JSONArray>> jsonArraySet = jsonArraysParams.entrySet();
                for (Map.Entry<String, JSONArray> entry : jsonArraySet) {
                    obj.putOpt(entry.getKey(), entry.getValue());
                }
            }
            // Added after the merge, so a collected param also named "validate" is overwritten by
            // the loaded key.
            obj.put("validate", AesKeyHelper.loadKey());

            byte[] bytesKey = getSecret2();

            // The whole JSON text is encrypted into one string, so in this branch the individual
            // fields are not sent as separate parameters.
            String encrypted = AESUtil.encrypt(bytesKey, obj.toString());
            builder.addSubmitParam("key", encrypted);
        } else if (builder.isFollowRedirects()) {
            JSONObject obj = new JSONObject();

            TreeMap<String, String> params = builder.getParams();
            if (params != null) {
                Set<Map.Entry<String, String>> paramSet = params.entrySet();
                for (Map.Entry<String, String> entry : paramSet) {
                    obj.putOpt(entry.getKey(), entry.getValue());
                }
            }
            TreeMap<String, JSONObject> jsonParams = builder.getJsonParams();
            if (jsonParams != null) {
                Set<Map.Entry<String, JSONObject>> jsonMapSet = jsonParams.entrySet();
                for (Map.Entry<String, JSONObject> jsonAllRecord : jsonMapSet) {
                    obj.putOpt(jsonAllRecord.getKey(), jsonAllRecord.getValue());
                }
            }
            TreeMap<String, JSONArray> jsonArraysParams = builder.getJsonArrayParams();
            if (jsonArraysParams != null) {
                Set<Map.Entry<String, JSONArray>> jsonArraySet = jsonArraysParams.entrySet();
                for (Map.Entry<String, JSONArray> entry : jsonArraySet) {
                    obj.putOpt(entry.getKey(), entry.getValue());
                }
            }

            // Same merge as above but without the validate field, and encrypted with a key built
            // from a fixed string's UTF-8 bytes instead of the manager secret.
            byte[] bytesKey = "AES_KEY_16_BYTES".getBytes("UTF-8");
            String encrypted = AESUtil.encrypt(bytesKey, obj.toString());
            builder.addSubmitParam("key", encrypted);

        } else {
            // Neither flag set: no JSON wrapping or encryption; each entry becomes its own submit
            // parameter, with JSON objects and arrays passed as objects.
            TreeMap<String, String> params = builder.getParams();
            if (params != null) {
                Set<Map.Entry<String, String>> paramSet = params.entrySet();
                for (Map.Entry<String, String> entry : paramSet) {
                    builder.addSubmitParam(entry.getKey(), entry.getValue());
                }
            }
            TreeMap<String, JSONObject> jsonParams = builder.getJsonParams();
            if (jsonParams != null) {
                Set<Map.Entry<String, JSONObject>> jsonMapSet = jsonParams.entrySet();
                for (Map.Entry<String, JSONObject> jsonAllRecord : jsonMapSet) {
                    builder.addSubmitParam(jsonAllRecord.getKey(), jsonAllRecord.getValue());
                }
            }

            TreeMap<String, JSONArray> jsonArraysParams = builder.getJsonArrayParams();
            if (jsonArraysParams != null) {
                Set<Map.Entry<String, JSONArray>> jsonArraySet = jsonArraysParams.entrySet();
                for (Map.Entry<String, JSONArray> entry : jsonArraySet) {
                    builder.addSubmitParam(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * 获取网络请求加密参数
     */
    public static byte[] getSecret2() {
        // Returns whatever byte array the manager holds, unchecked, so the general-params branch
        // encrypts with exactly that array.
        DalsariaAdManager manager = DalsariaAdManager.getInstance();
        byte[] secert = manager.getSecret();
        return secert;
    }
}
