/*
 * Builds the overlays that DCloud's map feature drives on a live AMap in a plain host activity,
 * then reads back what each overlay placed: shape geometry and colours, marker options, and the
 * polylines and markers of a walking route and a bus route. The route's internal lists are reached
 * through field(), which reads a named private field from the class or any superclass. Each test
 * gets a fresh host, map, container and webview from map().
 */
package io.dcloud.js.map.amap.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.dcloud.PandoraEntryActivity;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;

/** The overlays that DCloud's map feature drives, on a real AMap (its Java side; the native renderer doesn't run here). */
@RunWith(RobolectricTestRunner.class)
public class MapOverlaysTest {
    private IWebview webview;
    private MapContainer container;

    @Before
    public void map() {
        // Building the host gives the SDK a webview to return. get(0) throws if the SDK reports
        // none.
        PandoraEntryActivity host = Robolectric.buildActivity(PandoraEntryActivity.class).setup().get();
        webview = SDK.obtainAllIWebview().get(0);
        MapView view = new MapView(host);
        // onCreate(null) initialises the MapView, so getMap() returns the AMap the container draws
        // on.
        view.onCreate(null);
        container = new MapContainer(view.getMap());
    }

    @Test
    public void shapesTakeTheirSettersOptions() {
        // GeoPoint takes latitude, then longitude, as strings, so the centre is LatLng(30.5,
        // 114.25).
        CircleOverlay circle = new CircleOverlay(new GeoPoint("30.5", "114.25"), 200);
        circle.setStrokeColor(0x112233);
        circle.setStrokeOpacity(0.5);
        circle.setFillColor(0x445566);
        circle.setStrokeWidth(3);
        circle.addToMap(container);
        Circle added = circle.getCircle();
        assertEquals(new LatLng(30.5, 114.25), added.getCenter());
        assertEquals(200, added.getRadius(), 0);
        // Opacity becomes the alpha byte: 0.5 × 255 = 127.5, stored as 0x7F over 0x112233. The
        // fill opacity has not been set yet.
        assertEquals(0x7F112233, added.getStrokeColor());
        assertEquals("fill opacity 0 is transparent", 0x00445566, added.getFillColor());
        assertEquals(3, added.getStrokeWidth(), 0);
        // Setting the opacity after addToMap updates the live circle: 1 gives alpha 0xFF.
        circle.setFillOpacity(1);
        assertEquals(0xFF445566, added.getFillColor());

        ArrayList<GeoPoint> points = new ArrayList<>(Arrays.asList(new GeoPoint("30", "114"), new GeoPoint("30.5", "114.5"),
                new GeoPoint("30", "115")));
        PolygonOverlay polygon = new PolygonOverlay(points);
        polygon.setStrokeColor(0x0000FF);
        polygon.setFillColor(0x00FF00);
        // 0.25 × 255 = 63.75, stored as 0x3F. The stroke has no opacity set and gets the full
        // alpha 0xFF.
        polygon.setFillOpacity(0.25f);
        polygon.addToMap(container);
        Polygon shape = polygon.getPolygon();
        assertEquals(3, shape.getPoints().size());
        assertEquals(0xFF0000FF, shape.getStrokeColor());
        assertEquals(0x3F00FF00, shape.getFillColor());

        PolylineOverlay polyline = new PolylineOverlay(points);
        polyline.setColor(0x112233);
        polyline.setOpacity(0.5f);
        polyline.setWidth(7);
        polyline.addToMap(container);
        Polyline line = polyline.getPolyline();
        assertEquals(3, line.getPoints().size());
        assertEquals(0x7F112233, line.getColor());
        assertEquals(7, line.getWidth(), 0);
    }

    @Test
    public void markerTakesItsSettersOptions() {
        // The options set before addToMap are carried into the AMap marker. hide() afterwards acts
        // on that same live marker.
        MarkerOverlay marker = new MarkerOverlay(new GeoPoint("30.5", "114.25"), webview);
        marker.setTitle("江县");
        marker.setSnippet("县政府");
        marker.setDraggable(true);
        marker.addToMap(container);
        Marker added = marker.getMarker();
        assertNotNull("the default icon (res/point.png) with the title under it", added);
        assertEquals(new LatLng(30.5, 114.25), added.getPosition());
        assertEquals("江县", added.getTitle());
        assertEquals("县政府", added.getSnippet());
        assertTrue(added.isDraggable());
        marker.hide();
        assertTrue(!added.isVisible());
    }

    @Test
    public void routeDrawsItsStepsAndEndsThenClears() throws Exception {
        WalkPath path = new WalkPath();
        path.setSteps(Arrays.asList(step(new LatLonPoint(30.0, 114.0), new LatLonPoint(30.1, 114.1)),
                step(new LatLonPoint(30.1, 114.1), new LatLonPoint(30.2, 114.3))));
        RouteLayer route = draw(path);
        List<Polyline> lines = field(field(route, "overlay"), "lines");
        List<Marker> markers = field(field(route, "overlay"), "markers");
        assertEquals(2, lines.size());
        assertEquals(new LatLng(30.2, 114.3), lines.get(1).getPoints().get(1));
        assertEquals(2, markers.size());
        assertEquals("起", markers.get(0).getTitle());
        assertEquals(114.3, markers.get(1).getPosition().longitude, 1e-5);

        // The test holds the lists taken before clearing, so clearRoute must empty them in place
        // and not replace them.
        route.clearRoute();
        assertTrue(markers.isEmpty() && lines.isEmpty());
    }

    @Test
    public void busRouteDrawsWalksAndRidesWithTheirBoardingStops() throws Exception {
        RouteBusWalkItem walk = new RouteBusWalkItem();
        walk.setSteps(Arrays.asList(step(new LatLonPoint(30.0, 114.0), new LatLonPoint(30.01, 114.01))));
        BusStationItem stop = new BusStationItem();
        stop.setLatLonPoint(new LatLonPoint(30.01, 114.01));
        RouteBusLineItem bus = new RouteBusLineItem();
        bus.setDepartureBusStation(stop);
        bus.setPolyline(Arrays.asList(new LatLonPoint(30.01, 114.01), new LatLonPoint(30.2, 114.3)));
        BusStep step = new BusStep();
        step.setWalk(walk);
        step.setBusLines(Arrays.asList(bus));
        BusPath path = new BusPath();
        path.setSteps(Arrays.asList(step));
        RouteLayer route = draw(path);
        List<Polyline> lines = field(field(route, "overlay"), "lines");
        List<Marker> markers = field(field(route, "overlay"), "markers");
        // The walk and the bus ride make one polyline each. Of the three markers, the first is the
        // boarding stop titled "车" at the departure station, and the other two are the route's
        // ends.
        assertEquals(2, lines.size());
        assertEquals(3, markers.size());
        assertEquals("车", markers.get(0).getTitle());
        assertEquals(new LatLng(30.01, 114.01), markers.get(0).getPosition());
    }

    /** The route from (30, 114) to (30.2, 114.3) along the path, drawn. */
    private RouteLayer draw(Object path) {
        // Both endpoints and the path are set before drawRoute, which draws onto the shared
        // container.
        RouteLayer route = new RouteLayer();
        route.setEndpoints(new GeoPoint("30.0", "114.0"), new GeoPoint("30.2", "114.3"));
        route.setPath(path);
        route.drawRoute(webview, container);
        return route;
    }

    private static WalkStep step(LatLonPoint... points) {
        // A WalkStep whose polyline runs through the given points in order.
        WalkStep step = new WalkStep();
        step.setPolyline(Arrays.asList(points));
        return step;
    }

    /**
     * Walks up from the runtime class and returns the first field named name that it finds. If no
     * class in the chain declares one, NoSuchFieldException is thrown. The cast to T is unchecked,
     * so a wrong expected type fails only where the value is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
