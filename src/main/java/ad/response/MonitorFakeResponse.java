package ad.response;

import ad.exception.AdException;

import org.json.JSONObject;

/**
 * Placeholder response for monitor calls, holding success and error text set from outside.
 */
public class MonitorFakeResponse extends HttpBaseResponse {
    public String succeedStr;
    public String errorStr;

    public MonitorFakeResponse() {
    }

    @Override
    public void parseJson(JSONObject json) throws Throwable {
        // Always throws, so any caller that parses this response gets an AdException; results must
        // come from the setters.
        throw new AdException("Fake http response for Monitor!");
    }

    public void setSucceedStr(String succeedStr) {
        this.succeedStr = succeedStr;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    public String getErrorStr() {
        return errorStr;
    }

    public String getSucceedStr() {
        return succeedStr;
    }

    @Override
    public String toString() {
        return super.toString() + "]]]]MonitorFakeHttpResponse{" + "succeedStr='" + this.succeedStr + '\'' + ", errorStr='" + this.errorStr + '\'' + '}';
    }
}
