/*
 * Computes MD5 digests as 32-character lowercase hex strings from a UTF-8 string, a file's
 * contents or a byte array, returning "" on any failure. A single instance is created when the
 * nested SingletonHolder class initialises and is returned by getInstance. Each method builds its
 * own MessageDigest, so calls share no state.
 */
package app.util.device;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class Md5Util {
    public static final String TAG = "class";

    private Md5Util() {
    }

    public static Md5Util getInstance() {
        return Md5Util.SingletonHolder.getInstance();
    }

    public String md5(String strSrc) {
        MessageDigest md = null;
        String strDes = "";
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(strSrc.getBytes("UTF-8"));
            byte[] bt = md.digest();

            StringBuilder buff = new StringBuilder("");
            for (int i = 0; i < bt.length; i++) {
                // Masking turns the signed byte into 0–255, so -1 becomes 255 and prints "ff".
                // Values below 0x10 get a leading zero, so 10 prints "0a".
                int val = ((int) bt[i]) & 0xff;
                if (val < 0x10) {
                    buff.append("0");
                }
                buff.append(Integer.toHexString(val));
            }
            strDes = buff.toString();
        } catch (Throwable e) {
        }
        return strDes;
    }

    /**
     * Streams the file in 10 MiB chunks into the digest. It returns "" for a null or missing file,
     * or on any read error; the file is closed in every case.
     */
    public String md5File(File file) {
        RandomAccessFile fileInputStream = null;
        MessageDigest MD5;
        try {
            MD5 = MessageDigest.getInstance("MD5");
            if (file == null) {
                return "";
            }
            if (!file.exists()) {
                return "";
            }

            fileInputStream = new RandomAccessFile(file, "r");
            byte[] buffer = new byte[10485760];
            int length = -1;
            while ((length = fileInputStream.read(buffer)) != -1) {
                MD5.update(buffer, 0, length);
            }
            // Signum 1 makes the digest read as positive. toString(16) drops leading zero digits,
            // so the loop pads: a digest starting with byte 0x0f yields 31 characters, which
            // become "0f…".
            BigInteger bigInt = new BigInteger(1, MD5.digest());
            String md5Str = bigInt.toString(16);
            while (md5Str.length() < 32) {
                md5Str = "0" + md5Str;
            }

            return md5Str;
        } catch (Throwable e) {
            return "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public String md5Bytes(byte[] bytes) {
        MessageDigest MD5;
        try {
            MD5 = MessageDigest.getInstance("MD5");

            // A null array throws here and yields "".
            MD5.update(bytes, 0, bytes.length);

            BigInteger bigInt = new BigInteger(1, MD5.digest());
            String md5Str = bigInt.toString(16);
            while (md5Str.length() < 32) {
                md5Str = "0" + md5Str;
            }

            return md5Str;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The holder's static field is created once, when the holder class first initialises, and
     * every getInstance call returns that object.
     */
    public static class SingletonHolder {
        public static Md5Util instance = new Md5Util();

        public static Md5Util getInstance() {
            return instance;
        }
    }
}
