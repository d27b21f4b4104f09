/*
 * Draws a driving path as one route-blue line per step, then an orange "经" marker at each through
 * point. addToMap calls addSteps first, so these markers go on before the start and end markers.
 */
package io.dcloud.js.map.amap.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.List;

/**
 * A driving route: each step's line in the route blue, and a marker at each point it passes through.
 */
public class DriveRouteOverlay extends RouteOverlay {
    private final DrivePath path;
    /**
     * May be null, which adds no through markers.
     */
    private final List<LatLonPoint> throughPoints;

    public DriveRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> throughPoints) {
        super(context, map, start, end);
        this.path = path;
        this.throughPoints = throughPoints;
    }

    @Override
    void addSteps() {
        // addLine skips a step whose polyline is null or has fewer than two points.
        if (path.getSteps() != null) {
            for (DriveStep step : path.getSteps()) {
                addLine(step.getPolyline(), ROUTE_COLOR);
            }
        }
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(addMarker(point, "经", Color.rgb(251, 140, 0)));
            }
        }
    }
}
