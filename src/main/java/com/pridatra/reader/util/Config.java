package com.pridatra.reader.util;

public class Config {
    /**
     * True on a touch device: lists then take touch layouts and clicks instead of D-pad focus.
     */
    public static boolean isPhone;
}
