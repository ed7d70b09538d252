package ad.response;

import app.util.device.JsonParser;

import org.json.JSONObject;

/**
 * Response carrying only the suspicious flag.
 */
public class SuspiciousResponse extends HttpBaseResponse {

    public Integer isSuspicious;

    @Override
    public void parseJson(JSONObject rootJson) throws Throwable {
        setIsSuspicious(JsonParser.getInt(rootJson, "isSuspicious"));
    }

    public void setIsSuspicious(Integer isSuspicious) {
        this.isSuspicious = isSuspicious;
    }

    /**
     * Same rule as DeleteIdArrayResponse: default b when absent, true only when the value is 1.
     */
    public boolean isSuspiciousFlag(boolean b){
        Integer i = isSuspicious;
        if(i != null) {
            b = (i == 1);
        }
        return b;
    }
}
