/*
 * Parses latitude and longitude strings into floats and converts them to AMap's map type LatLng or
 * its search-service type LatLonPoint, which route overlays use.
 */
package io.dcloud.js.map.amap.adapter;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class GeoPoint {
    private float longitude;
    private float latitude;

    /**
     * Float.parseFloat throws NumberFormatException for non-numeric text and NullPointerException
     * for null, so bad input fails here, at construction.
     */
    public GeoPoint(String latitude, String longitude) {
        this.longitude = Float.parseFloat(longitude);
        this.latitude = Float.parseFloat(latitude);
    }

    public LatLng toLatLng() {
        try {
            return new LatLng(latitude, longitude);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            return new LatLng(39.90403, 116.407525);
        }
    }

    public LatLonPoint toLatLonPoint() {
        try {
            return new LatLonPoint(latitude, longitude);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            return new LatLonPoint(39.90403, 116.407525);
        }
    }
    /**
     * Values are held as float, so 116.407525 keeps only about seven significant digits before
     * being widened to double.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
    
}
