/*
 * Reads the single "packagename" string into packageName, alongside the code and msg filled by the
 * base parse.
 */
package ad.response;

import app.util.device.JsonParser;

import org.json.JSONObject;

public class PackageNameResponse extends HttpBaseResponse {

    public String packageName;


    @Override
    public void parseJson(JSONObject rootJO) throws Throwable {
        setPackageName(JsonParser.getString(rootJO, "packagename"));

    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
