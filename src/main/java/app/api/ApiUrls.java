/*
 * Builds the full request addresses for the server endpoints by joining a host taken from hostMap
 * to a fixed path. initHosts fills hostMap and must run before any builder. Until then a lookup
 * gives null, and the address begins with the text null. Most builders pick the host by CHANNEL:
 * "alidb" uses the OS_* hosts, "aligamedb" uses the GAME_* hosts, and any other channel uses the
 * plain host for that endpoint. replaceDomain swaps a host between the two mirror domains and
 * writes it back into hostMap, so every later builder reading that key uses the new domain.
 */
package app.api;

import android.text.TextUtils;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import java.util.HashMap;

/**
 * <p>
 * 汇总所有地址
 */

public final class ApiUrls {

    public static final String GAME_SW_HOST_KEY = "eyungamesw";
    public static final String GAME_API_HOST_KEY = "eyungameapi";
    public static final String GAME_SDK_HOST_KEY = "eyungamesdk";
    public static final String OS_SDK_HOST_KEY = "eyunossdk";
    public static final String OS_API_HOST_KEY = "eyunosapi";
    public static final String OS_SW_HOST_KEY = "eyunossw";
    public static final String SDK_HOST_KEY = "esdk";
    public static final String API_HOST_KEY = "eapi";
    public static final String SW_HOST_KEY = "esw";
    public static final String ZNDS_DOMAIN = ".mirror-two.example";
    public static final String TYMCDN_DOMAIN = ".mirror-one.example";
    /**
     * Read once, when the class is first loaded. A channel set on the manager later is not seen,
     * so every builder keeps the branch chosen at that moment.
     */
    public static final String CHANNEL = DalsariaAdManager.getInstance().getChannel();


    /**
     * Maps a host key to a scheme plus host name with no trailing slash, since every appended path
     * begins with a slash. Filled by initHosts and rewritten by replaceDomain.
     */
    public static HashMap<String, String> hostMap = new HashMap<>(16);


    public static final String TEST_URL = "https://qa.mirror-three.example";

    /**
     * Always built on TEST_URL rather than hostMap, so neither the channel, initHosts nor
     * replaceDomain changes this address.
     */
    public static String reportMaterialResultUrl() {
        return TEST_URL + "/dbGold/v2/reportMaterialResult.do";
    }

    public static String reportAppResultUrl() {
        // Uses the API host whatever the channel.
        return hostMap.get(API_HOST_KEY) + "/dbGold/v2/reportAppResult";
    }


    /**
     * For the two named channels this takes the SW host, but any other channel falls back to the
     * API host rather than SW_HOST_KEY, as liveRevealUrl and doClickUrl also do.
     */
    public static String postActivityInfoUrl() {
        String host;
        if ("alidb".equals(CHANNEL)) {
            host = hostMap.get(OS_SW_HOST_KEY);
        } else if ("aligamedb".equals(CHANNEL)) {
            host = hostMap.get(GAME_SW_HOST_KEY);
        } else {
            host = hostMap.get(API_HOST_KEY);
        }
        return host + "/dbGold/v1/postActivityInfo.do";
    }

    /**
     * url 为空时使用接口地址
     */
    public static String transmitResultUrl(String url) {
        String host;
        // A non-empty url is used as the whole host and the channel is ignored. A null or empty
        // url falls back to the channel's API host, so the result always ends in
        // /dbGold/v2/transmitResult.do.
        if (TextUtils.isEmpty(url)) {
            if ("alidb".equals(CHANNEL)) {
                host = hostMap.get(OS_API_HOST_KEY);
            } else if ("aligamedb".equals(CHANNEL)) {
                host = hostMap.get(GAME_API_HOST_KEY);
            } else {
                host = hostMap.get(API_HOST_KEY);
            }
            return host + "/dbGold/v2/transmitResult.do";
        } else {
            return url + "/dbGold/v2/transmitResult.do";
        }
    }

    public static String validResultUrl() {
        String host;
        if ("alidb".equals(CHANNEL)) {
            host = hostMap.get(OS_SW_HOST_KEY);
        } else if ("aligamedb".equals(CHANNEL)) {
            host = hostMap.get(GAME_SW_HOST_KEY);
        } else {
            host = hostMap.get(SW_HOST_KEY);
        }
        return host + "/dbGold/m/v1/getValidResult.do";
    }

    /**
     * 设备注册
     */
    public static String deviceRegisterUrl() {
        String host;
        if ("alidb".equals(CHANNEL)) {
            host = hostMap.get(OS_API_HOST_KEY);
        } else if ("aligamedb".equals(CHANNEL)) {
            host = hostMap.get(GAME_API_HOST_KEY);
        } else {
            host = hostMap.get(API_HOST_KEY);
        }

        return host + "/dbGold/v1/deviceRegister.do";
    }


    public static String liveRevealUrl() {
        String host;
        if ("alidb".equals(CHANNEL)) {
            host = hostMap.get(OS_SW_HOST_KEY);
        } else if ("aligamedb".equals(CHANNEL)) {
            host = hostMap.get(GAME_SW_HOST_KEY);
        } else {
            host = hostMap.get(API_HOST_KEY);
        }

        return host + "/dbGold/v1/liveReveal.do";
    }

    public static String doClickUrl() {
        String host;
        if ("alidb".equals(CHANNEL)) {
            host = hostMap.get(OS_SW_HOST_KEY);
        } else if ("aligamedb".equals(CHANNEL)) {
            host = hostMap.get(GAME_SW_HOST_KEY);
        } else {
            host = hostMap.get(API_HOST_KEY);
        }

        return host + "/dbGold/v2/doClick.do";
    }

    /**
     * 盘内鉴权接口
     */
    public static String diskAuthUrl() {
        String host;
        if ("alidb".equals(CHANNEL)) {
            host = hostMap.get(OS_SW_HOST_KEY);
        } else if ("aligamedb".equals(CHANNEL)) {
            host = hostMap.get(GAME_SW_HOST_KEY);
        } else {
            host = hostMap.get(SW_HOST_KEY);
        }
        return host + "/dbGold/v1/diskAuth.do";
    }

    public static String appJumpUrl() {
        // Ignores the channel and always uses the API host.
        return hostMap.get(API_HOST_KEY) + "/dbGold/v2/doAppJump.do";
    }


    public static String expiryDateUrl() {
        String host;
        if ("alidb".equals(CHANNEL)) {
            host = hostMap.get(OS_SW_HOST_KEY);
        } else if ("aligamedb".equals(CHANNEL)) {
            host = hostMap.get(GAME_SW_HOST_KEY);
        } else {
            host = hostMap.get(SW_HOST_KEY);
        }

        return host + "/dbGold/v1/getExpiryDate.do";
    }

    /**
     * 获取sdk开关接口
     */
    public static String sdkSwitchUrl() {
        String host;
        if ("alidb".equals(CHANNEL)) {
            host = hostMap.get(OS_SW_HOST_KEY);
        } else if ("aligamedb".equals(CHANNEL)) {
            host = hostMap.get(GAME_SW_HOST_KEY);
        } else {
            host = hostMap.get(SW_HOST_KEY);
        }
        return host + "/dbGold/v1/sdkSwitch.do";
    }

    /**
     * 获取物料接口
     */
    public static String materialsUrl() {
        // The only builder that reads the SDK hosts, which initHosts sets with https while most
        // other hosts use http.
        String host;
        if ("alidb".equals(CHANNEL)) {
            host = hostMap.get(OS_SDK_HOST_KEY);
        } else if ("aligamedb".equals(CHANNEL)) {
            host = hostMap.get(GAME_SDK_HOST_KEY);
        } else {
            host = hostMap.get(SDK_HOST_KEY);
        }
        return host + "/dbGold/v1/getMaterials.do";
    }

    /**
     * 汇总上报接口
     */
    public static String monitorStatisticsUrl() {
        String host;
        if ("alidb".equals(CHANNEL)) {
            host = hostMap.get(OS_SW_HOST_KEY);
        } else if ("aligamedb".equals(CHANNEL)) {
            host = hostMap.get(GAME_SW_HOST_KEY);
        } else {
            host = hostMap.get(SW_HOST_KEY);
        }
        return host + "/dbGold/v1/monitorStatisticsResult.do";
    }

    /**
     * 初始化地址
     */
    public static void initHosts() {
        // Every key is filled even if the current channel never reads it. Calling this again
        // resets any host that replaceDomain had switched.
        hostMap.put(GAME_SW_HOST_KEY, "http://eyungamesw.mirror-one.example");
        hostMap.put(GAME_API_HOST_KEY, "http://eyungameapi.mirror-one.example");
        hostMap.put(GAME_SDK_HOST_KEY, "https://eyungamesdk.mirror-one.example");
        hostMap.put(OS_SDK_HOST_KEY, "https://eyunossdk.mirror-one.example");
        hostMap.put(OS_API_HOST_KEY, "http://eyunosapi.mirror-one.example");
        hostMap.put(OS_SW_HOST_KEY, "http://eyunossw.mirror-one.example");
        hostMap.put(SDK_HOST_KEY, "https://esdk.mirror-one.example");
        hostMap.put(API_HOST_KEY, "http://eapi.mirror-one.example");
        hostMap.put(SW_HOST_KEY, "http://esw.mirror-one.example");
        // A setting points every host at another server, e.g. a local stand-in.
        if (System.getProperty("euthenia.api.host") != null) {
            // Only the values of existing keys are replaced, which is not a structural change to
            // the map, so putting while iterating keySet is allowed. All nine endpoints then share
            // one host.
            for (String key : hostMap.keySet()) {
                hostMap.put(key, System.getProperty("euthenia.api.host"));
            }
        }
    }

    /**
     * 切换到另一个域名，记录新地址并返回替换后的完整地址
     */
    public static String replaceDomain(String url, String targetDomain) {
        // Any exception, such as a url with no dot after its scheme, is caught and turned into an
        // empty string, the same result as a null or empty url.
        try {
            if (!TextUtils.isEmpty(url)) {
                String suffix = url.substring(url.indexOf(targetDomain) + targetDomain.length(), url.length());
                String host;
                String changeDomain;
                boolean hasHttp = url.contains("https://");
                if (hasHttp) {
                    // The host is the text between the scheme and the first dot. For the example
                    // above that is "eapi", the same string as API_HOST_KEY.
                    host = url.substring(url.indexOf("https://") + 8, url.indexOf("."));
                } else {
                    host = url.substring(url.indexOf("http://") + 7, url.indexOf("."));
                }
                if (!hasHttp) {
                    changeDomain = "http://" + host + (targetDomain.equals(TYMCDN_DOMAIN) ? ZNDS_DOMAIN : TYMCDN_DOMAIN);
                } else {
                    changeDomain = "https://" + host + (targetDomain.equals(TYMCDN_DOMAIN) ? ZNDS_DOMAIN : TYMCDN_DOMAIN);
                }
                // Host names equal the key constants, so this overwrites the entry the url was
                // built from, and later builders for that key use the new domain. A host matching
                // no key only adds a new entry.
                hostMap.put(host, changeDomain);
                return changeDomain + suffix;
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }
}
