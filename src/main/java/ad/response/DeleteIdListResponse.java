/*
 * Collects the ids under "deleteids" into a list of Longs.
 */
package ad.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求：自家广告删除接口，返回服务器端广告已删除的id集合
 */
public class DeleteIdListResponse extends HttpBaseResponse {

    public List<Long> deleteIds;


    @Override
    public void parseJson(JSONObject rootJO) throws Throwable {
        // The list is always created anew, so a missing or empty array yields an empty list rather
        // than null.
        deleteIds = new ArrayList<>();
        JSONArray mJsonArray = rootJO.optJSONArray("deleteids");
        if (mJsonArray != null && mJsonArray.length() > 0) {
            for (int i = 0; mJsonArray.length() > i; i++) {
                // getLong throws JSONException for an element that cannot be read as a number;
                // that exception ends parseJson and propagates out of parse.
                deleteIds.add(mJsonArray.getLong(i));
            }
        }
    }

    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds = deleteIds;
    }
}
