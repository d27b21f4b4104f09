package io.dcloud.js.map.amap.route;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * What the walk, drive and bus overlays share: the lines and markers they put on the map, the start and end
 * markers, zooming to the route's span and taking it all off again.
 */
abstract class RouteOverlay {
    /** The route blue of RouteLayer, at alpha 180. */
    static final int ROUTE_COLOR = Color.argb(180, 54, 114, 227);
    /**
     * Walking green, at the same alpha as the route blue.
     */
    static final int WALK_COLOR = Color.argb(180, 67, 160, 71);
    private static final float LINE_WIDTH = 18f;
    /**
     * Pixels left around the route by zoomToSpan.
     */
    private static final int SPAN_PADDING = 80;

    final Context context;
    final AMap map;
    private final LatLonPoint start;
    private final LatLonPoint end;
    /**
     * Everything put on the map is kept here so removeFromMap can take it off again. addMarker
     * does not record its marker, so callers add it to markers themselves.
     */
    final List<Polyline> lines = new ArrayList<>();
    final List<Marker> markers = new ArrayList<>();

    RouteOverlay(Context context, AMap map, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.map = map;
        this.start = start;
        this.end = end;
    }

    /** Draws the path's steps, then the start and end markers. */
    public void addToMap() {
        // Steps first, so the start and end markers are added after every line.
        addSteps();
        markers.add(addMarker(start, "起", Color.rgb(67, 160, 71)));
        markers.add(addMarker(end, "终", Color.rgb(229, 57, 53)));
    }

    abstract void addSteps();

    /** One line through the points, in the given colour; none for fewer than two points. */
    void addLine(List<LatLonPoint> points, int color) {
        // A polyline needs two points, so a null list or a one-point list draws nothing.
        if (points == null || points.size() < 2) {
            return;
        }
        PolylineOptions options = new PolylineOptions().color(color).width(LINE_WIDTH);
        for (LatLonPoint point : points) {
            options.add(toLatLng(point));
        }
        lines.add(map.addPolyline(options));
    }

    /** A round marker with a one-word label ("起" start, "终" end, "经" through, "车" boarding). */
    Marker addMarker(LatLonPoint point, String label, int color) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        // A 28 dp circle, for example 84 px at density 3.
        int size = Math.round(28 * context.getResources().getDisplayMetrics().density);
        view.setWidth(size);
        view.setHeight(size);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        view.setBackground(circle);
        // The view is turned into a bitmap when the icon is made, so later changes to the view do
        // not show on the marker.
        return map.addMarker(new MarkerOptions().position(toLatLng(point)).title(label).icon(BitmapDescriptorFactory.fromView(view)));
    }

    /** Moves the camera so that the start, the end and every line are in view. */
    public void zoomToSpan() {
        // Start and end are always included, so the bounds have points even when no line was
        // drawn.
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(toLatLng(start)).include(toLatLng(end));
        for (Polyline line : lines) {
            for (LatLng point : line.getPoints()) {
                bounds.include(point);
            }
        }
        // Jumps straight there, without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), SPAN_PADDING));
    }

    /** Takes the route's lines and markers off the map. */
    public void removeFromMap() {
        for (Polyline line : lines) {
            line.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        // After clearing, a second call does nothing and addToMap can draw the route again.
        lines.clear();
        markers.clear();
    }

    /**
     * start, end and every line point must be non-null.
     */
    static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
