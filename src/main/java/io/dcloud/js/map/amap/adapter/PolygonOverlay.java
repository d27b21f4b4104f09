/*
 * Holds a polygon's vertices and its stroke and fill styling, builds PolygonOptions in addToMap,
 * and afterwards pushes each setter change to the live Polygon. Each opacity is stored apart from
 * its color, and the two are merged by withAlpha whenever either changes. Before any setter runs,
 * the stroke is opaque black and 5 wide and the fill is transparent.
 */
package io.dcloud.js.map.amap.adapter;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PolygonOverlay {
    private ArrayList<GeoPoint> points;
    private int strokeColor = 0xff000000;
    private float strokeOpacity = 1;
    private float strokeWidth = 5;
    private int fillColor = 0;
    /**
     * Starts at 0, so setting only a fill color leaves the fill invisible until setFillOpacity
     * gives a positive value.
     */
    private float fillOpacity = 0;

    /**
     * Null until addToMap; setters called before then are applied through buildOptions.
     */
    Polygon polygon = null;

    public PolygonOverlay(ArrayList<GeoPoint> points) {
        this.points = points;
    }
    public Polygon getPolygon() {
        return polygon;
    }

    public void setStrokeColor(int strokeColor) {
        // Adding 0xff000000 changes only the top byte, and withAlpha replaces that byte, so the
        // RGB part always passes through unchanged; for example 0x3366CC becomes 0xFF3366CC.
        this.strokeColor = (strokeColor + 0xff000000);
        if (polygon != null) {
            polygon.setStrokeColor(withAlpha(this.strokeColor, strokeOpacity));
        }
    }

    public void setStrokeOpacity(float strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
        if (polygon != null) {
            polygon.setStrokeColor(withAlpha(strokeColor, this.strokeOpacity));
        }
    }

    public void addToMap(MapContainer view) {
    	polygon= view.getMap().addPolygon(this.buildOptions());
    }

    private PolygonOptions buildOptions() {
        PolygonOptions pOp = new PolygonOptions();
        pOp.addAll(this.buildLatLngList());

        pOp.strokeColor(withAlpha(this.strokeColor,
                this.strokeOpacity));
        pOp.fillColor(withAlpha(fillColor, fillOpacity));
        pOp.strokeWidth((float) strokeWidth);
        return pOp;

    }

    public void setPoints(ArrayList<GeoPoint> points) {
        this.points = points;
        if (polygon != null) {
            // The live polygon gets a freshly built list, so later changes to the passed ArrayList
            // do not reach the map until setPoints is called again.
            polygon.setPoints(this.buildLatLngList());
        }
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        if (polygon != null) {
            polygon.setStrokeWidth(strokeWidth);
        }
    }

    private List<LatLng> buildLatLngList() {
        List<LatLng> result = new ArrayList<LatLng>();
        // A null or empty point list gives an empty vertex list rather than an exception.
        if (points != null && !points.isEmpty()) {
            Iterator<GeoPoint> it = points.iterator();
            while (it.hasNext()) {
                GeoPoint gp = it.next();
                result.add(gp.toLatLng());
            }
        }
        return result;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = (0xff000000 | fillColor);
        if (polygon != null) {
            polygon.setFillColor(withAlpha(this.fillColor, fillOpacity));
        }
    }

    public void setFillOpacity(float fillOpacity) {
        this.fillOpacity = fillOpacity;
        if (polygon != null) {
            polygon.setFillColor(withAlpha(fillColor, this.fillOpacity));
        }
    }

    /**
     * For example, an opacity of 0.25 gives (int)63.75 = 63, so color's alpha becomes 0x3F.
     */
    private int withAlpha(int color, double opacity) {
        return ((int) (opacity * 255) << 24) | (color & 0xffffff);
    }

}
