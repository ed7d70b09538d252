package com.dalsaria.flames.phrike.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {

    /**
     * Percent-encodes the spaces and non-ASCII characters of an otherwise valid url.
     */
    public static String encodeUrl(String url) {
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < url.length(); i = url.offsetByCodePoints(i, 1)) {
            int c = url.codePointAt(i);
            if (c == ' ') {
                encoded.append("%20");
            } else if (c > 127) {
                try {
                    encoded.append(URLEncoder.encode(new String(Character.toChars(c)), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    encoded.appendCodePoint(c);
                }
            } else {
                encoded.append((char) c);
            }
        }
        return encoded.toString();
    }
}
