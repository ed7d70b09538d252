/*
 * Parses an ad-list reply: reads the "adkey" string, then turns each object in the "ad" array into
 * an AdCounters whose integer fields come from the entry's keys and whose URL list comes from
 * "viewUrl". Because it extends HttpBaseResponse, parse has already set code and msg before
 * parseJson runs. Callers read the results back through getAds and getAdKey.
 */
package ad.response;

import app.ad.model.AdCounters;
import app.util.device.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询广告列表接口
 */
public class AdListResponse extends HttpBaseResponse {

    public String adKey;
    public List<AdCounters> ads;

    public void setAds(List<AdCounters> ads) {
        this.ads = ads;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public List<AdCounters> getAds() {
        return ads;
    }

    public String getAdKey() {
        return adKey;
    }

    @Override
    public void parseJson(JSONObject rootJO) throws Throwable {
        adKey = JsonParser.getString(rootJO, "adkey");
        // ads is replaced with a fresh list on every parse, so a reply without an "ad" array
        // leaves an empty list rather than null.
        ads = new ArrayList<>();
        JSONArray adArray = JsonParser.getJsonArray(rootJO, "ad");
        if (adArray != null) {
            for (int i = 0; i < adArray.length(); i++) {
                JSONObject adJO = adArray.getJSONObject(i);
                if (adJO == null) {
                    continue;
                }
                AdCounters oneAdCounter = new AdCounters();
                // Each key is copied into whatever field its setter names (for example, adid goes
                // through setRetryCount). A setter is skipped when getInt gives null, so that
                // field keeps its default.
                Integer adId = JsonParser.getInt(adJO, "adid");
                if (adId != null) {
                    oneAdCounter.setRetryCount(adId);
                }

                Integer dailyFreq = JsonParser.getInt(adJO, "dailyfreq");
                if (dailyFreq != null) {
                    oneAdCounter.setDownloadCount(dailyFreq);
                }
                Integer totalFreq = JsonParser.getInt(adJO, "totalfreq");
                if (totalFreq != null) {
                    oneAdCounter.setCloseCount(totalFreq);
                }
                Integer freqType = JsonParser.getInt(adJO, "freqtype");
                if (freqType != null) {
                    oneAdCounter.setInstallCount(freqType);
                }
                Integer showSeconds = JsonParser.getInt(adJO, "showseconds");
                if (showSeconds != null) {
                    oneAdCounter.setPlayCount(showSeconds);
                }
                Integer pid = JsonParser.getInt(adJO, "pid");
                if (pid != null) {
                    oneAdCounter.setClickCount(pid);
                }
                Integer macUpp = JsonParser.getInt(adJO, "macUpp");
                if (macUpp != null) {
                    oneAdCounter.setViewCount(macUpp);
                }
                JSONArray urlsArray = JsonParser.getJsonArray(adJO, "viewUrl");
                List<String> urls = new ArrayList<>();
                // An entry is added to ads only when it has a "viewUrl" array. For two entries
                // where only the second has viewUrl, ads ends with one element. An empty viewUrl
                // array still counts, so its entry is added with an empty URL list.
                if (urlsArray != null) {
                    for (int j = 0; j < urlsArray.length(); j++) {
                        String url = urlsArray.getString(j);
                        urls.add(url);
                    }
                    oneAdCounter.setUrls(urls);
                    ads.add(oneAdCounter);
                }
            }
        }
    }
}
