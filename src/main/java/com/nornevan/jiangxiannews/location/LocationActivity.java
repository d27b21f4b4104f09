/*
 * Shows a set of places on a map and in a list below it. onCreate builds the place list once, adds
 * one marker per place, centres the camera on the first and gives the same list to
 * LocationAdapter. A tapped row comes back to onItemClick, which turns that place's location into
 * coordinates, passes them to MyPandoraEntryActivity.context and closes. The map view is told of
 * each lifecycle step.
 */
package com.nornevan.jiangxiannews.location;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.nornevan.jiangxiannews.util.PostLog;
import com.nornevan.jiangxiannews.util.StatusBarFontUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定位：地图上和下方列表里显示地点，点选一个地点后把它的位置交给页面（getPosition，type 1）并关闭。
 * 地点来自可选的 "jsonData"：JSON 数组，每项 {name, address, location: "经度,纬度"}；没有时列表里是应用最近一次定位的位置。
 */
public class LocationActivity extends Activity implements OnItemClickLisenter {
    /**
     * Camera zoom level used when centring on the first place.
     */
    private int zoom = 16;
    private AMap aMap;
    private MapView mMapView;
    /**
     * Shared with LocationAdapter by reference, so an adapter position indexes straight into this
     * list in onItemClick.
     */
    private List<JSONObject> places = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        StatusBarFontUtil.setStatusBarMode(this, true, R.color.background);
        ((TextView) findViewById(R.id.title_tv)).setText("定位");
        findViewById(R.id.finish_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mMapView = findViewById(R.id.map);
        // The map view must get the saved state through its own onCreate before getMap is used.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();

        // Malformed jsonData or a failed put is caught here; places added before the failure
        // remain, so the map and list may show a partial set.
        try {
            String jsonData = getIntent().getStringExtra("jsonData");
            if (jsonData != null) {
                JSONArray array = new JSONArray(jsonData);
                for (int i = 0; i < array.length(); i++) {
                    places.add(array.getJSONObject(i));
                }
            } else if (PostLog.getInstance().getLat() != null && PostLog.getInstance().getLot() != null) {
                places.add(new JSONObject().put("name", "当前位置")
                        .put("location", PostLog.getInstance().getLot() + "," + PostLog.getInstance().getLat()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LayoutInflater factory = LayoutInflater.from(this);
        for (JSONObject place : places) {
            // Each marker gets its own inflated view, turned into a bitmap icon that shows the
            // place name.
            View view = factory.inflate(R.layout.marker_layout, null);
            ((TextView) view.findViewById(R.id.marker_tv)).setText(place.optString("name"));
            aMap.addMarker(new MarkerOptions().position(latLng(place)).title(place.optString("name"))
                    .icon(BitmapDescriptorFactory.fromView(view)));
        }
        // With no places the camera stays wherever the map starts.
        if (!places.isEmpty()) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng(places.get(0)), zoom));
        }

        RecyclerView locationRv = findViewById(R.id.location_rv);
        locationRv.setLayoutManager(new LinearLayoutManager(this));
        locationRv.setAdapter(new LocationAdapter(places, this));
    }

    /**
     * 点选的地点交给页面
     */
    @Override
    public void onItemClick(int position) {
        LatLng latLng = latLng(places.get(position));
        // The coordinates reach the page only when MyPandoraEntryActivity.context is set; the
        // activity finishes either way.
        if (MyPandoraEntryActivity.context != null) {
            MyPandoraEntryActivity.context.upWebLocation(latLng.latitude, latLng.longitude, 1);
        }
        finish();
    }

    /**
     * "location" 为 "经度,纬度"
     */
    private static LatLng latLng(JSONObject place) {
        // Example: "120.1,30.2" gives latitude 30.2 and longitude 120.1. Text without a comma
        // yields one part, so reading index 1 throws.
        String[] location = place.optString("location").split(",");
        return new LatLng(Double.valueOf(location[1]), Double.valueOf(location[0]));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's own state into the bundle that onCreate later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }
}
