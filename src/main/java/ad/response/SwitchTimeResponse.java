/*
 * Holds the "nexttime" Long and the "status" Integer read from the reply, on top of the base code
 * and msg.
 */
package ad.response;

import app.util.device.JsonParser;

import org.json.JSONObject;

public class SwitchTimeResponse extends HttpBaseResponse {

    // 下一次切换时间
    public Long nextTime;
    public Integer status;

    public Long getNextTime() {
        return nextTime;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public void parseJson(JSONObject rootJO) throws Throwable {
        nextTime = JsonParser.getLong(rootJO, "nexttime");
        status = JsonParser.getInt(rootJO, "status");
    }

    @Override
    public String toString() {
        // Builds on the base text, which shows code and msg, and appends only nextTime; status
        // does not appear in the output.
        String strSuper = super.toString();
        return strSuper + "---SwitchHttpResponse{" +
                "nextTime=" + nextTime +
                '}';
    }
}
