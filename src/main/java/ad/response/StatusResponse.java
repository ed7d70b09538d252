/*
 * Reads the boolean "status" key. Any Throwable raised while reading it is caught and turns status
 * into false, so parseJson never fails because of that key.
 */
package ad.response;

import app.util.device.JsonParser;

import org.json.JSONObject;

public class StatusResponse extends HttpBaseResponse {

    public boolean status;

    @Override
    public void parseJson(JSONObject rootJO) throws Throwable {
        try {
            this.status = JsonParser.getBoolean(rootJO, "status");
        } catch (Throwable throwable) {
            this.status = false;
        }
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
