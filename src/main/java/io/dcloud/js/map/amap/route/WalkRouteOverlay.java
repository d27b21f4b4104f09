package io.dcloud.js.map.amap.route;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

/**
 * A walking route: each step's line in green.
 */
public class WalkRouteOverlay extends RouteOverlay {
    private final WalkPath path;

    public WalkRouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, start, end);
        this.path = path;
    }

    @Override
    void addSteps() {
        // The same helper draws the walking parts of a bus route.
        addWalk(this, path);
    }

    /** The walk's steps, each as a green line (also the walking parts of a bus route). */
    static void addWalk(RouteOverlay overlay, WalkPath walk) {
        // A bus step with no walking has a null walk; nothing is drawn then. It is static so
        // BusRouteOverlay can draw into itself.
        if (walk == null || walk.getSteps() == null) {
            return;
        }
        for (WalkStep step : walk.getSteps()) {
            overlay.addLine(step.getPolyline(), WALK_COLOR);
        }
    }
}
