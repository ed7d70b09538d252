/*
 * Its parseJson reads nothing, so after parse only the shared code and msg hold data.
 */
package ad.response;

import org.json.JSONObject;

public class EmptyBodyResponse extends HttpBaseResponse {
    @Override
    public void parseJson(JSONObject rootJO) throws Throwable {
    }
}
