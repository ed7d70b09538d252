package com.dalsaria.flames.phrike.util;

import com.zalratec.provider.dal.util.MD5Util;

public class FileUtilities {

    /**
     * The name a download is stored under: the MD5 of its url, so the same url gives the same file.
     */
    public static String getMd5FileName(String url) {
        return MD5Util.md5(url);
    }
}
