/*
 * Base for every reply type here. parse turns the body text into a JSONObject, fills code and msg,
 * then hands the same object to the subclass's parseJson. Callers then test isSuccess or read code
 * with a fallback value.
 */
package ad.response;

import app.util.device.JsonParser;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class HttpBaseResponse implements Serializable {
    public static final String TAG = HttpBaseResponse.class.getSimpleName();

    public static final String   CODE_KEY        = "code";
    public static final String   MSG_KEY         = "msg";
    public               String  msg;
    public               Integer code;

    public final <T extends HttpBaseResponse> T parse(String resultData, Class<T> responseClass) throws Throwable {
        // new JSONObject throws JSONException for text that is not a JSON object, before any field
        // is touched.
        JSONObject rootJO = new JSONObject(resultData);
        // code and msg are set first, so they stay filled even if the subclass's parseJson then
        // throws.
        parseCodeAndMsg(rootJO);
        parseJson(rootJO);
        // Returns this same instance through an unchecked cast, so T must match the instance's own
        // type, as in new StatusResponse().parse(body, StatusResponse.class).
        return (T) this;
    }

    private void parseCodeAndMsg(JSONObject rootJO) throws Throwable {
        code = JsonParser.getInt(rootJO, CODE_KEY);
        msg = JsonParser.getString(rootJO, MSG_KEY);
    }

    public abstract void parseJson(JSONObject rootJO) throws Throwable;

    //----------------------------方法------------------------------

    public boolean isSuccess(){
        // Only a code of exactly 200 counts as success; a null code gives false.
        return code != null && 200 == code;
    }


    //----------------------------toString------------------------------

    @Override
    public String toString() {
        return "HttpBaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }


    //----------------------------get/set------------------------------


    public String getMsg() {
        return msg;
    }

    public Integer getCode() {
        return code;
    }

    public int getCodeOrDefault(int defaultValue) {
        // Unboxes code, or returns defaultValue when code is null. For example,
        // getCodeOrDefault(-1) returns -1 before any code has been set.
        return code != null ? code : defaultValue;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
