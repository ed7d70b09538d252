/*
 * Gets key strings from a native library and encrypts content with one of them. Each method loads
 * the native library first when the ad manager reports it is not loaded. Both methods swallow
 * every Throwable and fall back to an empty string, so callers must treat an empty result as
 * failure.
 */
package app.ad.sdk.core.module.net.http.support;

import android.text.TextUtils;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.util.AESUtil;

public final class AesKeyHelper {

    public static final String TYPE_NAME = "if";

    /**
     * 加载并获取 Key.
     *
     * @return 加载成功后的 Key，加载失败返回空字符串.
     */
    public static String loadKey() {
        String ak = "";
        try {
            if (!DalsariaAdManager.isLoadLib())
                System.loadLibrary("euthenia-lib");// 加载so;
            //key
            ak = AESUtil.getValidate("YOUR_VALIDATE_KEY");
        } catch (Throwable ignore) {
        }


        return ak;
    }

    /**
     * Encrypts content with the UTF-8 bytes of the token from AESUtil.getAdValidate. An empty
     * token reports a validate error through the ad presenter and leaves the result empty.
     */
    public static String encrypt(String content) {
        String result = "";
        try {
            if (!DalsariaAdManager.isLoadLib()) {
                System.loadLibrary("euthenia-lib");// 加载so;
            }
            //key
            String aesToken = AESUtil.getAdValidate("YOUR_AD_VALIDATE_KEY");
            if (!TextUtils.isEmpty(aesToken)) {
                result = AESUtil.encrypt(aesToken.getBytes("UTF-8"), content);
            } else {
                DalsariaAdManager.getInstance().getDalsariaAdPresenter().reportValidateError("AESUtil.AdValidate is null!!!");
            }
        } catch (Throwable ignore) {
        }
        return result;
    }


}
