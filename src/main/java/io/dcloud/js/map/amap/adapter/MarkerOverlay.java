/*
 * Keeps a marker's position, title, snippet, icon sources and flags, builds MarkerOptions from
 * them in addToMap, and then forwards most setter calls to the live Marker. buildOptions picks the
 * icon from one of three sources: a frame list from setIconsFromJson, then iconPath, then the
 * bundled res/point.png. When a title is set, the image and the title text are drawn together into
 * one vertical view. Icon paths are resolved against the webview's current URL through its app.
 * drawablePath, imagePath and dataUri are only stored here, and other code reads them through
 * getDrawable, fillImageView and loadDataUriInto.
 */
package io.dcloud.js.map.amap.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.adapter.util.CanvasHelper;
import io.dcloud.common.adapter.util.PlatformUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MarkerOverlay {
    private GeoPoint position;
    private String title;
    private String snippet;
    private boolean draggable = false;
    /**
     * Set only through setParams, and showInfoWindow does nothing while it is false.
     */
    private boolean infoWindowEnabled = false;
    private IWebview webview;
    private Marker marker;
    // Marker Icon
    private String iconPath;
    private String drawablePath;
    private String dataUri;
    private String imagePath;
    private String markerId;
    /**
     * When non-null it takes priority over iconPath, and setTitle leaves the icon alone.
     */
    ArrayList<BitmapDescriptor> icons;
    /**
     * Frame interval for the icon list; only positive values are ever stored.
     */
    private int period;
    /**
     * Records a bringToTop call made before the marker exists, so addToMap can apply it later.
     */
    private boolean pendingToTop = false;

    public MarkerOverlay(GeoPoint position, IWebview webview) {
        this.position = position;
        this.webview = webview;
    }

    private BitmapDescriptor createDefaultIcon() {
        // The TypedValue and the options are both null, so the bitmap is decoded with default
        // settings.
        Bitmap iBM = BitmapFactory.decodeResourceStream(
                webview.getActivity().getResources(), null, // TypedValue
                PlatformUtil.getResInputStream("res/point.png"), null, null);
        if (iBM != null) {
            if (!TextUtils.isEmpty(title)) {
                LinearLayout all = new LinearLayout(webview.getActivity());
                all.setOrientation(LinearLayout.VERTICAL);
                all.setGravity(Gravity.CENTER_VERTICAL);
                ImageView icon = new ImageView(webview.getActivity());
                icon.setImageBitmap(iBM);
                TextView tv = new TextView(webview.getActivity());
                tv.setTextColor(0xff000000);
                tv.setText(title);
                tv.setTextSize(12);
                all.addView(icon);
                all.addView(tv);
                BitmapDescriptor bd = BitmapDescriptorFactory.fromView(all);
                return bd;
            } else {
                BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(iBM);
                return bd;
            }
        }
        // Reached when the resource cannot be decoded, so the marker is given a null icon.
        return null;
    }

    private MarkerOptions buildOptions() {
        MarkerOptions mo = new MarkerOptions();
        if(position!=null){
            mo.position(position.toLatLng());
        }
        if(snippet!=null){
            mo.snippet(snippet);
        }
        if(!TextUtils.isEmpty(title)){
            mo.title(title);
        }
        if(icons != null){
            mo.icons(icons);
            // Zero leaves the period unset, so the library's own default frame timing applies.
            if(period>0){
                mo.period(period);
            }
        }else{
            if(iconPath != null){
                mo.icon(createBitmapDescriptor(iconPath));
            }else{
                mo.icon(createDefaultIcon());
            }
        }
        // Only a true value is passed, because false is what the options start with.
        if(draggable){
            mo.draggable(draggable);
        }
        return mo;
    }

    public void addToMap(MapContainer view){
    	marker = view.getMap().addMarker(buildOptions());
        if(pendingToTop){
            bringToTop();
        }
    }

    public BitmapDescriptor createBitmapDescriptor(String iconPath) {
        BitmapDescriptor bd = null;
        // A null or empty path returns null and no bitmap is loaded.
        if (!TextUtils.isEmpty(iconPath)) {
            String absPath = webview
                    .obtainFrameView()
                    .obtainApp()
                    .convert2AbsFullPath(webview.obtainFullUrl(),
                            iconPath);
            if (TextUtils.isEmpty(title)) {
                bd = BitmapDescriptorFactory.fromBitmap(CanvasHelper
                        .getBitmap(absPath));
            } else {
                LinearLayout all = new LinearLayout(webview.getActivity());
                all.setOrientation(LinearLayout.VERTICAL);
                all.setGravity(Gravity.CENTER_VERTICAL);

                ImageView icon = new ImageView(webview.getActivity());
                icon.setImageBitmap(CanvasHelper.getBitmap(absPath));
                TextView tv = new TextView(webview.getActivity());
                tv.setTextColor(0xff000000);
                tv.setText(title);
                tv.setTextSize(12);
                all.addView(icon);
                all.addView(tv);

                bd = BitmapDescriptorFactory.fromView(all);
            }
        }
        return bd;
    }

    public Drawable getDrawable() {
        Drawable d = null;
        if (drawablePath != null) {
            d = CanvasHelper
                    .getDrawable(webview
                            .obtainFrameView()
                            .obtainApp()
                            .convert2AbsFullPath(webview.obtainFullUrl(),
                                    drawablePath));
            if (d != null) {
                // 移动图片位置，使marker图标底部居于地理坐标点
                int iw = d.getIntrinsicWidth();
                int ih = d.getIntrinsicHeight();
                // For a 40×60 image the bounds are (-20, -60, 20, 0).
                d.setBounds(-iw / 2, -ih, iw / 2, 0);
            }
        }
        return d;
    }

    public String getDataUri() {
        return dataUri;
    }

    public void fillImageView(ImageView imgView) {
        imgView.setImageBitmap(CanvasHelper.getBitmap(webview.obtainFrameView()
                .obtainApp()
                .convert2AbsFullPath(webview.obtainFullUrl(), imagePath)));
        // A color of 0 is fully transparent, so nothing shows behind the image.
        imgView.setBackgroundColor(0);
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setPosition(GeoPoint position) {
        this.position = position;
        if(marker != null){
            marker.setPosition(this.position.toLatLng());
        }
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
        if(marker != null){
            marker.setIcon(createBitmapDescriptor(this.iconPath));
        }
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    public void show() {
        if (this.marker != null) {
            this.marker.setVisible(true);
        }
    }

    public void hideInfoWindow() {
        if (this.marker != null) {
            this.marker.hideInfoWindow();
        }
    }

    public void hide() {
        if (this.marker != null) {
            this.marker.setVisible(false);
        }
    }

    public IWebview getWebview() {
        return webview;
    }

    public String getMarkerId() {
        return markerId;
    }

    public void setTitle(String title) {
        this.title = title;
        if(marker != null){
            marker.setTitle(this.title);
            // Rebuilds the icon because the title is drawn into the bitmap. A frame list is kept
            // as it is.
            if(icons == null){
                // Chooses the same icon source buildOptions would use when no frame list is set.
                marker.setIcon(iconPath != null ? createBitmapDescriptor(iconPath) : createDefaultIcon());
            }
        }

    }

    public Marker getMarker() {
        return marker;
    }

    public void setSnippet(String sippet) {
        this.snippet = sippet;
        if(marker!=null){
            marker.setSnippet(this.snippet);
        }
    }

    public void setDrawablePath(String drawablePath) {
        this.drawablePath = drawablePath;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        // Both conditions must hold: infoWindowEnabled comes only from setParams, and the marker
        // must already be on the map.
        if(infoWindowEnabled && marker != null){
            marker.showInfoWindow();
        }

    }

    public void bringToTop(){
        if(marker != null){
            marker.setToTop();
        }else{
            pendingToTop = true;
        }
    }
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        if(marker!=null){
            marker.setDraggable(draggable);
        }
    }
    /**
     * Entries that cannot be read as strings are skipped, and their stack trace is printed. A
     * duration of 0 or less keeps the previous period. An empty array still leaves icons as an
     * empty non-null list, and buildOptions will then prefer it over iconPath.
     */
    public void setIconsFromJson(JSONArray urls,int duration){
        if(urls!=null){
            icons = new ArrayList<BitmapDescriptor>();
            for(int i= 0;i<urls.length();i++){
                try {
                String url= urls.getString(i);
                    icons.add(createBitmapDescriptor(url));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(duration>0){
                this.period = duration;
            }
            // The live marker is updated only when at least one frame was built.
            if(icons.size()>0){
                if(marker!=null){
                    marker.setIcons(icons);
                    if(period>0){
                        marker.setPeriod(period);
                    }
                }
            }
        }
    }
    /**
     * Unlike most setters, this one does not touch a live marker, and the icon argument goes to
     * drawablePath, not iconPath.
     */
    public void setParams(String snippet,String icon,boolean infoWindowEnabled){
        this.snippet = snippet;
        this.drawablePath = icon;
        this.infoWindowEnabled = infoWindowEnabled;
    }
    public void loadDataUriInto(ImageView img){
        // Takes the text between the first and second comma; for "data:image/png;base64,AAAA" that
        // is "AAAA". A URI with no comma throws ArrayIndexOutOfBoundsException.
        String data = dataUri.split(",")[1];
        byte[] content = Base64.decode(data, Base64.NO_PADDING);
        img.setImageBitmap(BitmapFactory.decodeByteArray(content, 0, content.length));
        img.setBackgroundColor(0);
    }

}
