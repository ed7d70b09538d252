/*
 * Reads the optional integer "isSuspicious" and turns it into a boolean through isSuspiciousFlag,
 * where the caller supplies the answer to use when the flag is absent.
 */
package ad.response;

import app.util.device.JsonParser;

import org.json.JSONObject;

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
     * Same rule as DeleteIdArrayResponse: defaultValue when absent, true only when the value is 1.
     */
    public boolean isSuspiciousFlag(boolean defaultValue){
        Integer flag = isSuspicious;
        if(flag != null) {
            // For example, a flag of 1 gives true and a flag of 0 gives false, regardless of the
            // default passed in.
            defaultValue = (flag == 1);
        }
        return defaultValue;
    }
}
