/*
 * Parses a reply holding an array of ids to delete plus an optional isSuspicious integer. The flag
 * is exposed as a boolean through isSuspiciousFlag, with a default chosen by the caller.
 */
package ad.response;

import app.util.device.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeleteIdArrayResponse extends HttpBaseResponse {

    public Long[] deleteIds;
    public Integer isSuspicious;

    public void setIsSuspicious(Integer isSuspicious) {
        this.isSuspicious = isSuspicious;
    }

    public Long[] getDeleteIds() {
        return deleteIds;
    }

    public Integer getIsSuspicious() {
        return isSuspicious;
    }

    /**
     * Returns defaultValue when the flag was absent; otherwise true only for exactly 1.
     */
    public boolean isSuspiciousFlag(boolean defaultValue){
        Integer flag = getIsSuspicious();
        if(flag != null) {
            // For example, flag 1 gives true, flag 0 or 2 gives false, and a null flag keeps
            // whatever defaultValue was passed in.
            defaultValue = (flag == 1);
        }
        return defaultValue;
    }


    @Override
    public void parseJson(JSONObject rootJson) throws Throwable {
        JSONArray jsonArray = JsonParser.getJsonArray(rootJson, "deleteids");
        int length;
        if (jsonArray != null) {
            length = jsonArray.length();
            // The array is sized to the JSON length, so positions match the reply one to one.
            // Without "deleteids", the field keeps its previous value.
            setDeleteIds(new Long[length]);
            for (int i = 0; i < length; i++) {
                // optLong yields -1 for any element that cannot be read as a long, so one
                // unreadable entry does not stop the parse.
                deleteIds[i] = jsonArray.optLong(i, -1L);
            }
        }
        this.isSuspicious = JsonParser.getInt(rootJson, "isSuspicious");

    }

    public void setDeleteIds(Long[] deleteIds) {
        this.deleteIds = deleteIds;
    }
}
