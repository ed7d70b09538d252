/*
 * Computes MD5 digests as 32-character lowercase hex strings, either of a string's bytes or of a
 * file's whole contents read in chunks. Failures are logged or printed instead of thrown: the
 * string method then returns null and the file method an empty string.
 */
package com.zalratec.provider.dal.util;

import com.dalsaria.xlog.XLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {

    private static final String TAG = MD5Util.class.getSimpleName();

    private MD5Util() {
    }

    /**
     * md5加密
     */
    public static String md5(String word) {
        String re_md5 = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so the same text can hash differently across
            // platforms. A null word throws an uncaught NullPointerException here.
            md.update(word.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so negatives are shifted into 0..255, and values below 16 get
                // a leading zero. Byte -1 becomes 255 and "ff", and byte 10 becomes "0a", which
                // keeps two characters per byte.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            re_md5 = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            XLog.e(TAG, "MD5加密失败, ", e);
        }
        return re_md5;
    }

    /**
     * 获取文件的MD5
     */
    public static String getFileMd5(File file) {
        MessageDigest messageDigest = null;
        RandomAccessFile in = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // The algorithm is looked up before these checks, so a null or missing file returns an
            // empty string, the same as a read failure.
            if (null == file) {
                return "";
            }
            if (!file.exists()) {
                return "";
            }
            in = new RandomAccessFile(file, "r");
            byte[] buffer = new byte[10 * 1024 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            // Signum 1 keeps the digest positive. toString(16) drops leading zeros, which the loop
            // pads back to 32 digits.
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            String md5 = bigInt.toString(16);
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
            return md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

}
