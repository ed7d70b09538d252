/*
 * Holds a location record with an integer id and a longitude and latitude, each a nullable
 * wrapper, plus string key constants for them; unlike the other model classes here, it is not
 * Serializable.
 */
package app.ad.model;

public class LocationInfo {

    public static final String LOCATION_KEY = "location";
    public static final String LOCATION_LNG_KEY = "location_lng";
    public static final String LOCATION_LAT_KEY = "location_lat";
    public static final String ID = "id";

    public Integer id;
    public Double lng;//经度
    public Double lat;// 纬度

    public Integer getId() {
        return id;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }



}
