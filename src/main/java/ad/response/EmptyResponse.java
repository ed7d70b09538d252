/*
 * Response type with an empty parseJson; after parse, only code and msg are set.
 */
package ad.response;

import org.json.JSONObject;

public class EmptyResponse extends HttpBaseResponse {

    @Override
    public void parseJson(JSONObject rootJO) throws Throwable {

    }
}
