/*
 * Holds a polyline's points, color, opacity and integer width, builds PolylineOptions in addToMap,
 * and afterwards forwards each setter change to the live Polyline. Color and opacity are stored
 * apart and merged by withAlpha, except when buildOptions sees an opacity of exactly 1.
 */
package io.dcloud.js.map.amap.adapter;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PolylineOverlay {
    private ArrayList<GeoPoint> points;
    private int color = 0xff000000;
    private float opacity = 1;
    private int width = 5;
    /**
     * Null until addToMap; setters called before then only take effect through buildOptions.
     */
    Polyline polyline = null;

    private List<LatLng> buildLatLngList() {
        List<LatLng> result = new ArrayList<LatLng>();
        if (points != null && !points.isEmpty()) {
            Iterator<GeoPoint> it = points.iterator();
            while (it.hasNext()) {
                GeoPoint gp = it.next();
                result.add(gp.toLatLng());
            }
        }
        return result;
    }

    public PolylineOverlay(ArrayList<GeoPoint> points) {
        this.points = points;
    }

    private PolylineOptions buildOptions() {
        PolylineOptions plo = new PolylineOptions();
        plo.width(width);

        // With opacity exactly 1, the stored color is used with its own alpha byte. For example,
        // after setColor(0x3366CC) the color is 0x883366CC.
        if (opacity != 1) {
            plo.color(withAlpha(color, opacity));
        } else {
            plo.color(color);
        }
        plo.addAll(this.buildLatLngList());
        return plo;
    }
    public Polyline getPolyline() {
        return polyline;
    }
    public void addToMap(MapContainer view) {
    	polyline= view.getMap().addPolyline(this.buildOptions());
    }

    public void setPoints(ArrayList<GeoPoint> points) {
        this.points = points;
        if (polyline != null) {
            polyline.setPoints(this.buildLatLngList());
        }
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        if (polyline != null) {
            polyline.setColor(withAlpha(color, this.opacity));
        }
    }

    public void setColor(int color) {
        // ORs 0x88 into the top byte; that byte is discarded whenever withAlpha applies the
        // opacity.
        this.color = (0x88000000 | color);
        if (polyline != null) {
            polyline.setColor(withAlpha(this.color, opacity));
        }
    }

    public void setWidth(int width) {
        this.width = width;
        if (polyline != null) {
            polyline.setWidth(this.width);
        }
    }

    /**
     * For example, an opacity of 0.5 gives 127, so color's alpha becomes 0x7F.
     */
    private int withAlpha(int color, double opacity) {
        return ((int) (opacity * 255) << 24) | (color & 0xffffff);
    }
}
