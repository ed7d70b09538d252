package ad.response;

import app.ad.model.AdPlacement;
import app.util.device.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server list of ad IDs and their expiry timestamps.
 */
public class PlacementListResponse extends HttpBaseResponse {

    public List<AdPlacement> placements;

    public void setPlacements(List<AdPlacement> placements) {
        this.placements = placements;
    }

    public List<AdPlacement> getPlacements() {
        return this.placements;
    }

    @Override
    public String toString() {
        // The label text differs from the class name.
        return "TimeStampCheckResponse{" + super.toString() + "placements=" + this.placements + '}';
    }

    @Override
    public void parseJson(JSONObject json) throws Throwable {
        // If "result" is absent, placements keeps its earlier value, possibly null.
        JSONArray result = JsonParser.getJsonArray(json, "result");
        if (result != null) {
            this.placements = new ArrayList<>();
            int len = result.length();

            for (int i = 0; i < len; ++i) {
                JSONObject itemJson = result.getJSONObject(i);
                if (itemJson != null) {
                    AdPlacement adPlacement = new AdPlacement();
                    // "expiry" is stored as the timestamp; the values may be null if the keys are
                    // missing.
                    Long adId = JsonParser.getLong(itemJson, "adid");
                    Long timeStamp = JsonParser.getLong(itemJson, "expiry");
                    adPlacement.setAdId(adId);
                    adPlacement.setTimeStamp(timeStamp);
                    this.placements.add(adPlacement);
                }
            }
        }

    }
}
