package ad.response;

import android.text.TextUtils;

import app.ad.model.AdContent;
import app.ad.model.AdPlacement;
import app.ad.model.Advertisement;
import app.ad.model.AppInfo;
import app.ad.model.FreqControl;
import app.ad.model.MediaType;
import app.ad.model.Monitor;
import app.util.device.JsonParser;
import sdk.ad.core.util.router.DownloadState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdResponse extends HttpBaseResponse {

    public AdPlacement placement;

    public void setPlacement(AdPlacement placement) {
        this.placement = placement;
    }

    public AdPlacement getPlacement() {
        return this.placement;
    }

    /**
     * Fills placement from an "ad" object, or, when there is none, from an "apps" list; if both
     * are absent placement stays unchanged.
     */
    @Override
    public void parseJson(JSONObject json) throws Throwable {

        // A JSONException from any required getter aborts the whole parse, leaving placement
        // partly filled.
        try {
            String appIcon = JsonParser.getString(json, "appicon");

            String appIconMd5 = JsonParser.getString(json, "appiconmd5");
            JSONObject contentJsonObject;//定义一个json对象，用于存储服务器返回的数据
            JSONObject ad = JsonParser.getJsonObject(json, "ad");//广告数据对象
            JSONArray apps = JsonParser.getJsonArray(json, "apps");
            if (ad != null) {

                this.placement = new AdPlacement();
                // getLong and getString throw when the key is missing, so "adid" and "adsign" are
                // required, unlike the JsonParser lookups.
                this.placement.setAdId(ad.getLong("adid"));
                this.placement.setAdSign(ad.getString("adsign"));
                this.placement.setAdKey(JsonParser.getString(json, "adkey"));
                // Tag 1 marks a response that carries an app icon, 0 one without.
                this.placement.setTag(TextUtils.isEmpty(appIcon) ? 0 : 1);
                AppInfo appInfo = new AppInfo();
                appInfo.setAppIconMd5(appIconMd5);
                appInfo.setAppIcon(appIcon);
                this.placement.setAppInfo(appInfo);

                Advertisement advertisement = new Advertisement();
                advertisement.setAdIdValue(this.placement.getAdId());
                // All these int and string fields are required; one missing key stops parsing
                // before the placement gets its advertisement.
                advertisement.setAdFrom(ad.getInt("adfrom"));
                advertisement.setSeconds(ad.getInt("seconds"));
                advertisement.setClickable(ad.getInt("clickable"));
                advertisement.setClickParams(ad.getString("clickparams"));
                advertisement.setIsFullscreen(ad.getInt("isfullscreen"));
                advertisement.setShowAd(ad.getInt("isshowad"));
                advertisement.setSkipTime(ad.getInt("skiptime"));
                advertisement.setUrl(ad.getString("url"));//*素材链接
                advertisement.setAdType(ad.getInt("adtype"));
                advertisement.setAdPosition(ad.getInt("adposition"));
                FreqControl freqControl = new FreqControl();
                freqControl.setAdId(ad.getLong("adid"));
                Integer freqType = JsonParser.getInt(ad, "freqtype");
                freqControl.setDailyFreq(JsonParser.getInt(ad, "dailyfreq"));
                freqControl.setTotalFreq(JsonParser.getInt(ad, "totalfreq"));
                // The freqtype value is stored as the frequency scope.
                freqControl.setFreqScope(freqType);

                this.placement.setFreqControl(freqControl);


                contentJsonObject = JsonParser.getJsonObject(ad, "content");
                // A single content entry is built; without "content" the contents list is never
                // set.
                if (contentJsonObject != null) {


                    //终于解析素材部分
                    AdContent adContents = new AdContent();
                    adContents.setAdMediaUrl(JsonParser.getString(contentJsonObject, "originalurl"));//原地址*
                    adContents.setMd5(JsonParser.getString(contentJsonObject, "originalmd5"));//原地址MD5*
                    adContents.setConverUrl(JsonParser.getString(contentJsonObject, "coverurl"));
                    adContents.setConverMd5(JsonParser.getString(contentJsonObject, "covermd5"));//提供的封面的MD5*
                    adContents.setM3u8Url(JsonParser.getString(contentJsonObject, "m3u8url"));
                    adContents.setFileLength(JsonParser.getInt(contentJsonObject, "materialbyte"));//素材所占用的空间*

                    List<AdContent> adContentList = new ArrayList<>();
                    adContentList.add(adContents);
                    advertisement.setContents(adContentList);
                }

                // The monitors list is always set, empty when "monitors" is absent.
                List<Monitor> list = new ArrayList<>();
                JSONArray monitorArray = JsonParser.getJsonArray(ad, "monitors");
                if (monitorArray != null) {
                    // A null array element passed to the JsonParser getters depends on their null
                    // handling.
                    for (int i = 0, size = monitorArray.length(); i < size; i++) {
                        JSONObject jsonObject = monitorArray.getJSONObject(i);
                        String veiwUrl = JsonParser.getString(jsonObject, "viewurl");
                        String clickUrl = JsonParser.getString(jsonObject, "clickurl");
                        // macstate is stored as the monitor's count.
                        Integer macstate = JsonParser.getInt(jsonObject, "macstate");

                        Monitor monitor = new Monitor();//监测缓存
                        monitor.setViewUrl(veiwUrl);//监测url
                        monitor.setClickUrl(clickUrl);
                        monitor.setCount(macstate);
                        list.add(monitor);
                    }
                }
                this.placement.setMonitors(list);

                contentJsonObject = JsonParser.getJsonObject(ad, "jumpapp");//jumpapp
                if (contentJsonObject != null) {

                    // optString returns an empty string for missing keys, so these fields are
                    // never null. Several JSON keys are stored in setters with other names, for
                    // example "md5" into apkPath and "applength" into iconUrl.
                    app.ad.exit.AppInfo jumpAppInfo = new app.ad.exit.AppInfo();
                    jumpAppInfo.setDescription(contentJsonObject.optString("appname"));//appname
                    jumpAppInfo.setPackageName(contentJsonObject.optString("packname"));//packname*
                    jumpAppInfo.setApkPath(contentJsonObject.optString("md5"));//md5*
                    jumpAppInfo.setFileName(contentJsonObject.optString("url"));//url*
                    jumpAppInfo.setDownloadPath(contentJsonObject.optString("url2"));//url2
                    jumpAppInfo.setDownloadUrl(contentJsonObject.optString("url3"));//url3
                    jumpAppInfo.setIconUrl(contentJsonObject.optString("applength"));//applength
                    jumpAppInfo.setVersion(contentJsonObject.optString("vcode"));//vcode*
                    jumpAppInfo.setCategory(contentJsonObject.optString("vname"));//vname*
                    // The download ID is the ad ID as text.
                    jumpAppInfo.setDownloadId(String.valueOf(this.placement.getAdId()));


                    // The variable is reused; from here it refers to the nested "jumpurl" object.
                    contentJsonObject = JsonParser.getJsonObject(contentJsonObject, "jumpurl");//jumpurl

                    if (contentJsonObject != null) {

                        DownloadState downloadState = new DownloadState();
                        downloadState.setFlags(JsonParser.getInt(contentJsonObject, "flags"));
                        downloadState.setIntentType(JsonParser.getInt(contentJsonObject, "intentType"));
                        downloadState.setPackageName(JsonParser.getString(contentJsonObject, "packageName"));
                        downloadState.setStartType(JsonParser.getInt(contentJsonObject, "startType"));


                        JSONObject jsonObject = JsonParser.getJsonObject(contentJsonObject, "actionObject");
                        if (jsonObject != null) {
                            DownloadState.ActionObjectBean actionObject = new DownloadState.ActionObjectBean();
                            actionObject.setActionString(JsonParser.getString(jsonObject, "actionString"));
                            actionObject.setActionUri(JsonParser.getString(jsonObject, "actionUri"));
                            actionObject.setComponentString(JsonParser.getString(jsonObject, "componentString"));
                            downloadState.setActionObject(actionObject);
                        }


                        // Null when "args" is absent or empty, in which case args stay unset.
                        List<DownloadState.PactData> args = parseArgs(JsonParser.getJsonArray(contentJsonObject, "args"));
                        if (args != null) {
                            downloadState.setArgs(args);
                        }

                        JSONArray category = JsonParser.getJsonArray(contentJsonObject, "category");
                        if (category != null) {
                            int size = category.length();
                            if (size > 0) {
                                // An empty category array leaves the category unset.
                                String[] categorys = new String[size];
                                for (int i = 0; i < size; i++) {
                                    categorys[i] = category.getString(i);
                                }
                                downloadState.setCategory(categorys);
                            }
                        }
                        jumpAppInfo.setState(downloadState);
                    }


                    advertisement.setAppEntity(jumpAppInfo);

                }

                this.placement.setAdvertisement(advertisement);


            } else if (apps != null) {//当没有广告数据对象时，显示二方应用
                this.placement = new AdPlacement();
                Advertisement advertisement = new Advertisement();
                // With no ad, the advertisement is an app list with no ad ID or monitors.
                advertisement.setAdType(MediaType.APP.getValue());

                List<app.ad.exit.AppInfo> appInfoList = new ArrayList<>();
                // getJSONObject throws on a non-object element, which ends parsing before the
                // advertisement is attached.
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject obj = apps.getJSONObject(i);
                    app.ad.exit.AppInfo appInfo = new app.ad.exit.AppInfo();
                    appInfo.setTitle(obj.optString("distributeid"));
                    appInfo.setDescription(obj.optString("title"));
                    appInfo.setAppId(obj.optString("appico"));
                    appInfo.setFileName(obj.optString("url1"));
                    appInfo.setDownloadPath(obj.optString("url2"));
                    appInfo.setDownloadUrl(obj.optString("url3"));
                    appInfo.setPackageName(obj.optString("packname"));
                    appInfo.setIconUrl(obj.optString("size"));
                    appInfo.setApkPath(obj.optString("md5v"));
                    appInfo.setDownloadId(obj.optString("appdistribute"));
                    appInfo.setCategory(obj.optString("appvname"));
                    appInfo.setVersion(obj.optString("appvcode"));
                    appInfo.setName(obj.optString("appchannel"));
                    appInfoList.add(appInfo);
                }
                advertisement.setAppData(appInfoList);
                this.placement.setAdvertisement(advertisement);
            }
        } catch (JSONException e) {
            throw e;
        }
    }

    /**
     * Parses args recursively through bundleValue; returns null for a null or empty array.
     */
    private List<DownloadState.PactData> parseArgs(JSONArray jsonArray) {
        if (jsonArray != null) {
            int size = jsonArray.length();

            if (size > 0) {
                List<DownloadState.PactData> args = new ArrayList<>(size);

                for (int i = 0; i < size; ++i) {
                    try {
                        JSONObject item = jsonArray.getJSONObject(i);
                        DownloadState.PactData arg = new DownloadState.PactData();
                        // An element missing key, value or vtype is skipped alone; the rest still
                        // parse, so the result can be an empty list.
                        arg.setKey(item.getString("key"));
                        arg.setValue(item.getString("value"));
                        arg.setValueType(item.getString("vtype"));
                        JSONArray bundleValue = JsonParser.getJsonArray(item, "bundleValue");
                        if (bundleValue != null && bundleValue.length() > 0) {
                            List<DownloadState.PactData> value = this.parseArgs(bundleValue);
                            if (value != null) {
                                arg.setBundleValue(value);
                            }
                        }

                        args.add(arg);
                    } catch (Exception ignored) {

                    }

                }

                return args;
            }
        }

        return null;
    }

}
