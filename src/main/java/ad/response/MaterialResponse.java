/*
 * Reads the "materials" object of a reply into one PushAdInfo, copying each JSON key into the
 * setter written beside it.
 */
package ad.response;

import app.ad.model.PushAdInfo;

import org.json.JSONObject;

public class MaterialResponse extends HttpBaseResponse {

    public PushAdInfo material;

    public void setMaterial(PushAdInfo material) {
        this.material = material;
    }

    public PushAdInfo getMaterial() {
        return material;
    }

    @Override
    public void parseJson(JSONObject rootJO) throws Throwable {
        // When rootJO or its "materials" object is null, material is left unchanged, which is null
        // on a new object.
        if (rootJO != null) {
            JSONObject materialsRJO = rootJO.optJSONObject("materials");
            if (materialsRJO != null) {
                PushAdInfo materialS = new PushAdInfo();
                // These optX reads never throw on a missing key. org.json gives "" for optString
                // and 0 for optInt and optLong, so absent keys become empty or zero values rather
                // than nulls.
                materialS.setPushApp(materialsRJO.optString("app_icon"));//推荐应用图标
                materialS.setRank(materialsRJO.optInt("app_length"));
                materialS.setDuration(materialsRJO.optInt("show_time"));
                materialS.setPushAppId(materialsRJO.optString("app_url"));//推荐应用下载地址
                // Keys and setter names do not line up by meaning (app_package, for example, goes
                // into setMd5), so trace a field by the setter called here rather than by its key.
                materialS.setMd5(materialsRJO.optString("app_package"));
                materialS.setAppName(materialsRJO.optString("app_url_spare"));//推荐应用下载地址（备用）
                materialS.setPushCount(materialsRJO.optInt("push_type"));//推广素材类型
                materialS.setApid(materialsRJO.optString("app_vcode"));
                materialS.setAppPackage(materialsRJO.optString("app_name"));//推荐应用名
                materialS.setOpenDate(materialsRJO.optString("app_md5"));
                materialS.setDelaySeconds(materialsRJO.optInt("showseconds"));//广告素材在播放中显示时间
                materialS.setPriority(materialsRJO.optInt("ration"));//广告展示比率
                materialS.setIcon(materialsRJO.optString("app_url_reserve"));//推荐应用下载地址（保留）
                materialS.setPushTag(materialsRJO.optString("app_vname"));//推荐应用版本名
                materialS.setSortKey(materialsRJO.optInt("apid"));//推广素材id
                materialS.setApiKey(materialsRJO.optString("push_content"));
                materialS.setOpenTime(materialsRJO.optLong("closedate"));
                materialS.setCloseTime(materialsRJO.optLong("opendate"));
                setMaterial(materialS);

            }
        }
    }
}
