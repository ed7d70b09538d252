/*
 * Parses an ad-placement reply into two lists: placements, where each AdPlacement carries its
 * monitors and a FreqControl, and ads, where each Advertisement carries its AdContent items.
 * Shared values tie these together. The top-level adkey is copied into every placement, each
 * placement's adid goes into its monitors and frequency control, and each ad's adid, adtype and
 * close date go into its contents. Results are read back through the getters after parse returns.
 */
package ad.response;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.ad.model.AdContent;
import app.ad.model.AdPlacement;
import app.ad.model.Advertisement;
import app.ad.model.FreqControl;
import app.ad.model.Monitor;
import app.util.device.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdPlacementResponse extends HttpBaseResponse {

    public static final String TAG = AdPlacementResponse.class.getSimpleName();

    public String adKey;
    public List<AdPlacement> placements;
    public List<Advertisement> ads;
    public String appIcon;
    public String appIconMd5;
    public int noAdFlag;

    public String getAppIcon() {
        return appIcon;
    }

    public List<AdPlacement> getPlacements() {
        return placements;
    }

    /**
     * True when noAdFlag is set; parseJson never sets it, so a parsed response has ads.
     */
    public boolean isNoAd() {
        return 0 != noAdFlag;
    }

    public void setAds(List<Advertisement> ads) {
        this.ads = ads;
    }

    public void setAppIconMd5(String appIconMd5) {
        this.appIconMd5 = appIconMd5;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getAdKey() {
        return adKey;
    }

    public List<Advertisement> getAds() {
        return ads;
    }

    public String getAppIconMd5() {
        return appIconMd5;
    }

    public void setPlacements(List<AdPlacement> placements) {
        this.placements = placements;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setNoAdFlag(int noAdFlag) {
        this.noAdFlag = noAdFlag;
    }

    @Override
    public void parseJson(JSONObject rootJO) throws Throwable {
        // Everything runs inside one try block. A JSONException from any step is absorbed by the
        // empty catch, and the method returns normally with whatever fields were filled so far.
        // Other Throwables still reach the caller of parse.
        try {
            adKey = JsonParser.getString(rootJO, "adkey");
            appIcon = JsonParser.getString(rootJO, "appicon");
            appIconMd5 = JsonParser.getString(rootJO, "appiconmd5");
            // placements is reset to a new list before the placement array is read, so a reply
            // without "placements" gives an empty list.
            placements = new ArrayList<>();
            JSONArray placementArray = JsonParser.getJsonArray(rootJO, "placements");
            // One clock reading serves the whole batch, so every pTime below is derived from the
            // same base.
            long curr = System.currentTimeMillis();

            if (null != placementArray) {
                int pLen = placementArray.length();
                for (int i = 0; i < pLen; i++) {
                    JSONObject placementJO = placementArray.getJSONObject(i);
                    if (null == placementJO) {
                        continue;
                    }
                    AdPlacement placement = new AdPlacement();
                    Long placementId = JsonParser.getLong(placementJO, "placementid");
                    placement.setPlacementId(placementId);
                    placement.setAdKey(adKey);
                    Long adId = JsonParser.getLong(placementJO, "adid");
                    placement.setAdId(adId);
                    // Every placement records the package name reported by the ad manager
                    // singleton, not a value taken from the reply.
                    placement.setFromPackageName(DalsariaAdManager.getInstance().getPackageName());//投放的程序packagename
                    // Subtracting the index gives each placement a distinct time that descends in
                    // array order. With curr at 1000, placements 0, 1 and 2 get 1000, 999 and 998.
                    placement.setPTime(curr - i);
                    // appiconSwitch is kept as the placement tag and, two lines below, expiry is
                    // kept as its timestamp. Both values are passed to the setters exactly as
                    // JsonParser returns them.
                    placement.setTag(JsonParser.getInt(placementJO, "appiconSwitch"));
                    placement.setAdSign(JsonParser.getString(placementJO, "adsign"));
                    placement.setTimeStamp(JsonParser.getLong(placementJO, "expiry"));

                    List<Monitor> monitors = new ArrayList<>();
                    JSONArray monitorArray = JsonParser.getJsonArray(placementJO, "monitors");
                    if (null != monitorArray) {
                        int len = monitorArray.length();
                        for (int monitorIndex = 0; monitorIndex < len; monitorIndex++) {
                            JSONObject mJO = monitorArray.getJSONObject(monitorIndex);
                            String viewUrl = JsonParser.getString(mJO, "viewurl");
                            String clickUrl = JsonParser.getString(mJO, "clickurl");
                            Monitor moniterO = new Monitor();
                            // Each monitor copies the enclosing placement's placementid and adid
                            // alongside its own view and click URLs.
                            moniterO.setPlacementId(placementId);
                            moniterO.setAdId(adId);
                            moniterO.setViewUrl(viewUrl);
                            moniterO.setClickUrl(clickUrl);
                            monitors.add(moniterO);
                        }
                    }

                    // A placement without a "monitors" array still gets an empty monitor list, not
                    // null.
                    placement.setMonitors(monitors);
                    FreqControl freqControl = new FreqControl();
                    freqControl.setAdId(adId);
                    // freqtype is stored twice, as the FreqControl scope and as the placement's
                    // own scope, so both always hold the same value.
                    Integer freqtype = JsonParser.getInt(placementJO, "freqtype");
                    Integer dailyfreq = JsonParser.getInt(placementJO, "dailyfreq");
                    Integer totalfreq = JsonParser.getInt(placementJO, "totalfreq");
                    freqControl.setDailyFreq(dailyfreq);
                    freqControl.setTotalFreq(totalfreq);
                    freqControl.setFreqScope(freqtype);
                    placement.setFreqControl(freqControl);
                    placement.setFreqScope(freqtype);

                    placements.add(placement);
                }
            }
            // ads is built only when the reply has an "ads" array. Otherwise it keeps its previous
            // value, which is null on a new object.
            JSONArray adArray = JsonParser.getJsonArray(rootJO, "ads");
            if (null != adArray) {
                ads = new ArrayList<>();
                int aLen = adArray.length();
                for (int j = 0; j < aLen; j++) {
                    JSONObject adObject = adArray.getJSONObject(j);
                    if (null == adObject) {
                        continue;
                    }
                    Long adId = JsonParser.getLong(adObject, "adid");
                    Advertisement advertisement = new Advertisement();
                    advertisement.setAdIdValue(adId);
                    Integer adType = JsonParser.getInt(adObject, "adtype");
                    advertisement.setAdType(adType);
                    advertisement.setSettlement(JsonParser.getString(adObject, "settlement"));
                    advertisement.setSeconds(JsonParser.getInt(adObject, "seconds"));
                    advertisement.setOpenDate(JsonParser.getLong(adObject, "opendate"));
                    advertisement.setCloseDate(JsonParser.getLong(adObject, "closedate"));
                    advertisement.setClickable(JsonParser.getInt(adObject, "clickable"));
                    advertisement.setClickParams(JsonParser.getString(adObject, "clickparams"));
                    advertisement.setIsFullscreen(JsonParser.getInt(adObject, "isfullscreen"));
                    advertisement.setShowAd(JsonParser.getInt(adObject, "isshowad"));
                    advertisement.setSkipTime(JsonParser.getInt(adObject, "skiptime"));
                    advertisement.setUrl(JsonParser.getString(adObject, "url"));
                    advertisement.setAdPosition(JsonParser.getInt(adObject, "adposition"));
                    advertisement.setAdFrom(JsonParser.getInt(adObject, "adfrom"));
                    // Unlike the JsonParser helpers, org.json's getJSONArray throws JSONException
                    // when "content" is missing or is not an array. The outer catch then ends the
                    // whole parse, keeping only the ads added before this one.
                    JSONArray cArray = adObject.getJSONArray("content");
                    if (null != cArray) {
                        List<AdContent> contents = new ArrayList<>();
                        int cLen = cArray.length();
                        for (int c = 0; c < cLen; c++) {
                            JSONObject cJO = cArray.getJSONObject(c);
                            String originalUrl = JsonParser.getString(cJO, "originalurl");
                            String originalMd5 = JsonParser.getString(cJO, "originalmd5");
                            String covelUrl = JsonParser.getString(cJO, "coverurl");
                            String coverMd5 = JsonParser.getString(cJO, "covermd5");
                            String m3u8Url = JsonParser.getString(cJO, "m3u8url");
                            AdContent content = new AdContent();
                            content.setAdId(adId);
                            content.setAdType(adType);
                            content.setAdMediaUrl(originalUrl);
                            content.setMd5(originalMd5);
                            content.setConverUrl(covelUrl);
                            content.setConverMd5(coverMd5);
                            content.setM3u8Url(m3u8Url);
                            // Each content item inherits the close date set on the advertisement
                            // above, so setCloseDate has to run before this loop.
                            content.setCloseTime(advertisement.getCloseDate());
                            // materialbyte becomes the content's file length, passed through as
                            // whatever getInt returns.
                            Integer materialbyte = JsonParser.getInt(cJO, "materialbyte");
                            content.setFileLength(materialbyte);
                            contents.add(content);
                        }
                        advertisement.setContents(contents);
                    }
                    ads.add(advertisement);
                }
            }
        } catch (JSONException e) {

        }
    }
}
