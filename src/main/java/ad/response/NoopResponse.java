/*
 * Its parseJson body is empty, so nothing beyond code and msg is read.
 */
package ad.response;

import org.json.JSONObject;

public class NoopResponse extends HttpBaseResponse {

    @Override
    public void parseJson(JSONObject rootJO) throws Throwable {

    }
}
