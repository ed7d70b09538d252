/*
 * Holds condition strings; _TRUE is the text publish==true, built from the private PUBLISH key.
 */
package com.zalratec.provider.bll.application.configuration;

public class DiscardApplyConstants {
    public static class Publish{
        private static final String PUBLISH = "publish" ;
        public static final String _TRUE = PUBLISH + "==true";
    }
}
