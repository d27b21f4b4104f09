/*
 * Shows one place on a map, taken from a JSON string in the intent extra "data", and offers its
 * details in a dialog. onCreate parses that JSON into locationData, builds the dialog from its
 * name, address, distance and phone fields, then centres the camera and adds a single marker
 * labelled with the name. Tapping the marker opens the dialog. The lifecycle overrides forward
 * each activity state change to the MapView, which the binding class fills in when
 * ButterKnife.bind runs.
 */
package com.nornevan.jiangxiannews.location;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.bean.BSMarkBean;
import com.nornevan.jiangxiannews.util.StatusBarFontUtil;
import com.nornevan.jiangxiannews.view.LocationDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Mark1Activity extends Activity {
    /**
     * Taken from the MapView once in onCreate and null before that, which is why moveMapCamera
     * checks it.
     */
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Zoom level used for the single camera move this screen makes.
     */
    private int zoom = 18;
    private Gson gson;
    private LocationDialog locationDialog;

    private Map<Integer, BSMarkBean.DataBean> markMap = new HashMap<>();


    LinearLayout finishIv;
    TextView titleTv;
    MapView mMapView;
    //前面获取传来的数据
    private JSONObject locationData = null;

    //初始化一个dialog
    private void initDialog() {
        locationDialog = new LocationDialog(this);
        locationDialog.setCancelable(false);

        // Keys are read in order, and a missing one throws JSONException at that point. The
        // setters after it are then skipped, so the dialog keeps only the fields set before the
        // failure.
        try {
            locationDialog.setTitle(locationData.getString("name"));
            locationDialog.setPositive("取消");
            locationDialog.setMessage(locationData.getString("address") + "\n距离你" + locationData.getString("distance") + "米");
            // The value "[]" counts as having no phone. Otherwise ";" separates numbers: "111;222"
            // fills both slots, "111" fills only the first, and "111;222;333" also fills only the
            // first, because the length is not 2.
            if (locationData.getString("tel") != null && !locationData.getString("tel").equals("[]")) {
                String[] tels = locationData.getString("tel").split(";");

                if (tels != null && tels.length > 0) {
                    if (tels.length == 2) {
                        locationDialog.setPhoneNumber1(tels[0]);
                        locationDialog.setPhoneNumber2(tels[1]);
                    } else {
                        locationDialog.setPhoneNumber1(tels[0]);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Single-button mode; both callbacks only dismiss, so the dialog never changes activity
        // state.
        locationDialog.setSingle(true);
        locationDialog.setOnClickBottomListener(new LocationDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                locationDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                locationDialog.dismiss();
            }
        });
    }

    /**
     * 根据地图中心点移动屏幕
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void moveMapCamera(double latitude, double longitude) {
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        }
    }

    /**
     * Centres the camera before adding the marker. The marker icon is a bitmap rendered from an
     * inflated marker_layout whose text is the place name. It relies on aMap and locationData
     * already being set, which onCreate guarantees by calling it only after both exist.
     */
    public void addMark(Double lat, Double lon) {

        moveMapCamera(lat, lon);

        LayoutInflater factory = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = factory.inflate(R.layout.marker_layout, null);

        TextView markerTv = view.findViewById(R.id.marker_tv);

        try {
            markerTv.setText(locationData.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lon))
                .icon(BitmapDescriptorFactory.fromView(view)));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark1);
        // Must run before any use of mMapView or titleTv, because the generated binding is what
        // assigns those fields.
        ButterKnife.bind(this);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        StatusBarFontUtil.setStatusBarMode(this, true, R.color.background);

        //获取地图控件引用
        mMapView.onCreate(savedInstanceState);
        // getMap is called only after mMapView.onCreate has received the saved state.
        if (aMap == null) {
            aMap = mMapView.getMap();

        }

        /**
         * 监听标记点击
         */
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                locationDialog.show();
                return true;
            }
        });
        //实例化UiSettings类对象
        mUiSettings = aMap.getUiSettings();
        //修改放大缩小的位置
        mUiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_BUTTOM);
        gson = new Gson();

        String data = getIntent().getStringExtra("data");
        if (data != null) {
            try {
                locationData = new JSONObject(data);
                initDialog();
                // The value is read as "longitude,latitude", so "120.15,30.28" becomes
                // addMark(30.28, 120.15). A value with no comma gives one part and adds no marker.
                String location = locationData.getString("location");
                if (location != null) {
                    String[] locations = location.split(",");
                    if (locations != null && locations.length > 1) {
                        addMark(Double.valueOf(locations[1]), Double.valueOf(locations[0]));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of these overrides passes its lifecycle event on to the MapView so the map follows
        // the activity's state.
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Called by the binding through a debounced click listener on finish_iv; any other id is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
