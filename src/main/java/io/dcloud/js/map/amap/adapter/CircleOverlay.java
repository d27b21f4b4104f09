/*
 * Keeps a circle's center, radius, stroke and fill settings, and once the circle is on an AMap map
 * it pushes each change straight to the live Circle. Before addToMap runs, the setters only store
 * values, and buildOptions turns those values into CircleOptions. Each color is kept apart from
 * its opacity, and the two are merged through withAlpha every time either one is applied.
 */
package io.dcloud.js.map.amap.adapter;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;

public class CircleOverlay {
    private GeoPoint center;
    /**
     * Never initialised, so it starts at 0: the fill stays fully transparent until setFillOpacity
     * gives a positive value, whatever fillColor holds.
     */
    private double fillOpacity;
    private double radius;
    private int strokeColor = 0xff000000;
    private double strokeOpacity = 1;
    private int fillColor = 0xff000000;
    private double strokeWidth = 5;

    /**
     * Null until addToMap; each setter checks it, so setters called earlier only take effect
     * through buildOptions.
     */
    Circle circle = null;
    public  CircleOverlay(GeoPoint center,double radius){
        this.center = center;
        this.radius = radius;
    }
    public void setCenter(GeoPoint center) {
        this.center = center;
        if(circle != null){
            circle.setCenter(center.toLatLng());
        }
    }
    public void setStrokeColor(int strokeColor) {
        // The alpha byte forced here is later replaced by withAlpha from strokeOpacity, so only
        // the low 24 RGB bits reach the map.
        this.strokeColor = (0xff000000 | strokeColor);
        if(circle != null){
            circle.setStrokeColor(withAlpha(this.strokeColor,strokeOpacity));
        }
    }
    public void setRadius(double radius) {
        this.radius = radius;
        if(circle != null){
            circle.setRadius(radius);
        }
    }
    public void setStrokeOpacity(double strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
        if(circle != null){
            circle.setStrokeColor(withAlpha(strokeColor,this.strokeOpacity));
        }
    }
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        if(circle != null){
            circle.setFillColor(withAlpha(fillColor,fillOpacity));
        }
    }
    public void setStrokeWidth(double strokeWidth) {
        this.strokeWidth = strokeWidth;
        if(circle != null){
            // The cast truncates toward zero, so a width of 2.7 is drawn as 2.
            circle.setStrokeWidth((int)strokeWidth);
        }
    }
    private CircleOptions buildOptions(){
        CircleOptions circleOp = new CircleOptions().center(center.toLatLng()).radius(radius)
                .strokeColor(withAlpha(strokeColor, strokeOpacity))
                .fillColor(withAlpha(fillColor,fillOpacity)).strokeWidth((int) strokeWidth);
        return circleOp;
    }
    
    public void setFillOpacity(double fillOpacity) {
        this.fillOpacity = fillOpacity;
        if(circle != null){
            circle.setFillColor(withAlpha(fillColor, this.fillOpacity));
        }
    }
    public void addToMap(MapContainer view){
    	// Each call adds a new Circle and replaces the reference, so after that the setters update
    	// only the most recently added one.
    	circle = view.getMap().addCircle(buildOptions());
    }
    public Circle getCircle() {
        return circle;
    }
    /**
     * Puts opacity*255, truncated, in the top byte in place of color's own alpha; for example, 0.5
     * gives 127, so the alpha is 0x7F.
     */
    private int withAlpha(int color,double opacity){
        return ((int)(opacity * 255) << 24) | (color & 0xffffff);
    }
}
