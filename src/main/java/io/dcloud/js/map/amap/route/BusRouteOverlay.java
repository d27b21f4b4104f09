/*
 * Draws a public transport path step by step, using the line and marker helpers of RouteOverlay.
 * For each step it draws, in order, the walk, the first bus line with a boarding marker, the
 * railway leg and the taxi leg. Any part a step lacks is skipped.
 */
package io.dcloud.js.map.amap.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.TaxiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A public transport route: walks in green, bus lines in the route blue with a marker where each ride begins,
 * railway legs through their stops and taxi legs as straight lines.
 */
public class BusRouteOverlay extends RouteOverlay {
    /**
     * Same RGB as ROUTE_COLOR but fully opaque, so the boarding marker stands out over the
     * half-transparent line.
     */
    private static final int STATION_COLOR = Color.rgb(54, 114, 227);

    private final BusPath path;

    public BusRouteOverlay(Context context, AMap map, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, start, end);
        this.path = path;
    }

    @Override
    void addSteps() {
        // A path without steps draws nothing here; addToMap still adds the start and end markers.
        if (path.getSteps() == null) {
            return;
        }
        for (BusStep step : path.getSteps()) {
            // addWalk returns at once for a null walk or one without steps.
            WalkRouteOverlay.addWalk(this, step.getWalk());
            if (step.getBusLines() != null && !step.getBusLines().isEmpty()) {
                // Only the first bus line of the step is drawn and marked.
                RouteBusLineItem line = step.getBusLines().get(0);
                addLine(line.getPolyline(), ROUTE_COLOR);
                if (line.getDepartureBusStation() != null) {
                    markers.add(addMarker(line.getDepartureBusStation().getLatLonPoint(), "车", STATION_COLOR));
                }
            }
            RouteRailwayItem railway = step.getRailway();
            if (railway != null && railway.getDeparturestop() != null && railway.getArrivalstop() != null) {
                // The list holds the departure stop, each via stop in order, then the arrival
                // stop. It always has at least two points, so addLine draws it.
                List<LatLonPoint> stops = new ArrayList<>();
                stops.add(railway.getDeparturestop().getLocation());
                if (railway.getViastops() != null) {
                    for (RailwayStationItem stop : railway.getViastops()) {
                        stops.add(stop.getLocation());
                    }
                }
                stops.add(railway.getArrivalstop().getLocation());
                addLine(stops, ROUTE_COLOR);
            }
            TaxiItem taxi = step.getTaxi();
            if (taxi != null) {
                // A taxi leg has only its two ends, so it is drawn as one straight segment.
                addLine(Arrays.asList(taxi.getOrigin(), taxi.getDestination()), ROUTE_COLOR);
            }
        }
    }
}
