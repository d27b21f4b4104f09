/*
 * Draws one walking, driving or bus route on a map. setEndpoints and setPath must come before
 * drawRoute, which creates the route overlay that matches the path's runtime type, adds it and
 * zooms the map to fit it. That overlay is kept in overlay, and clearRoute picks its cast by
 * testing the same path field. The path must therefore stay the same between drawRoute and
 * clearRoute.
 */
package io.dcloud.js.map.amap.adapter;

import android.graphics.Color;
import android.graphics.Paint;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.WalkPath;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.js.map.amap.route.BusRouteOverlay;
import io.dcloud.js.map.amap.route.DriveRouteOverlay;
import io.dcloud.js.map.amap.route.WalkRouteOverlay;

public class RouteLayer {
    private Object overlay;
    GeoPoint startPoint;
    GeoPoint endPoint;
    IWebview webview;
    private Object path;
    private Paint paint;
    MapContainer map;

    public RouteLayer() {
        this.overlay = null;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // setAlpha must come after setColor, because setColor with Color.rgb resets the alpha to
        // 255; the final alpha is 180 of 255.
        paint.setColor(Color.rgb(54, 114, 227));
        paint.setAlpha(180);
        paint.setStrokeWidth(5.5f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    public void setEndpoints(GeoPoint origin, GeoPoint dest) {
        this.startPoint = origin;
        this.endPoint = dest;
    }

    /**
     * startPoint and endPoint must be set first, because each branch calls toLatLonPoint on them.
     * A path that is none of the three types draws nothing and leaves overlay unchanged.
     */
    public void drawRoute(IWebview webview, MapContainer map) {
        this.webview = webview;
        this.map = map;
        if(path instanceof WalkPath){
        	WalkPath walkPath =(WalkPath)path;
            WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                    this.webview.getContext(), this.map.getMap(), walkPath,
                    this.startPoint.toLatLonPoint(),
                    this.endPoint.toLatLonPoint());
            this.overlay = walkRouteOverlay;
            walkRouteOverlay.addToMap();
            walkRouteOverlay.zoomToSpan();
        }else if(path instanceof DrivePath){
        	DrivePath drivePath = (DrivePath)path;
            DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(
                    this.webview.getContext(), this.map.getMap(), drivePath,
                    this.startPoint.toLatLonPoint(),
                    this.endPoint.toLatLonPoint(), null);
            this.overlay = drivingRouteOverlay;
            drivingRouteOverlay.addToMap();
            drivingRouteOverlay.zoomToSpan();
        }else if(path instanceof BusPath){
        	BusPath busPath = (BusPath)path;
            BusRouteOverlay busRouteOverlay = new BusRouteOverlay(
                    this.webview.getContext(), this.map.getMap(), busPath,
                    this.startPoint.toLatLonPoint(),
                    this.endPoint.toLatLonPoint());
            this.overlay = busRouteOverlay;
            busRouteOverlay.addToMap();
            busRouteOverlay.zoomToSpan();
        }
    }

    /**
     * The cast follows the current path, so calling this before a matching drawRoute leaves
     * overlay null and throws NullPointerException.
     */
    public void clearRoute() {
       if(path instanceof WalkPath){
    	   ((WalkRouteOverlay)this.overlay).removeFromMap();
       }else if(path instanceof DrivePath){
    	   ((DriveRouteOverlay)this.overlay).removeFromMap();
       }else if(path instanceof BusPath){
    	   ((BusRouteOverlay)this.overlay).removeFromMap();
       }
    }
	/**
	 * Any object is accepted, but only WalkPath, DrivePath and BusPath are drawn or cleared.
	 */
	public void setPath(Object path) {
		this.path = path;
	}
}
