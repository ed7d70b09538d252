package com.dalsaria.euthenia.util;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ad protocol's encoding of the "key" field: AES/ECB/PKCS5Padding under the key's first 16 bytes
 * (zero-padded when shorter), then Base64.
 */
public final class AESUtil {

    public static String encrypt(byte[] key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * Stands for the key look-up of the native library, which is not here: it decodes nothing.
     */
    public static String getValidate(String name) {
        return "";
    }

    /**
     * Stands for the ad key look-up of the native library, which is not here: it decodes nothing.
     */
    public static String getAdValidate(String name) {
        return "";
    }
}
