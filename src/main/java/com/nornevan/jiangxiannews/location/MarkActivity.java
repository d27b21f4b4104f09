/*
 * Map screen for choosing where to switch to, in one of two modes set by the intent extra "type"
 * (1 by default). In mode 1 a GET request loads regions; in mode 2 a JSON POST loads projects, and
 * each project's communities become markers. Each marker carries its id in the snippet, and that
 * id is the key into the mode's map of loaded entries. On a tap the matching entry fills a
 * confirmation dialog, and confirming calls a JavaScript function in the entry activity's web
 * view, then finishes. The back key and the finish button both set result code 302.
 */
package com.nornevan.jiangxiannews.location;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.nornevan.jiangxiannews.MyApp;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.nornevan.jiangxiannews.bean.BSMarkBean;
import com.nornevan.jiangxiannews.bean.JFMarkBean;
import com.nornevan.jiangxiannews.util.NetworkUtil;
import com.nornevan.jiangxiannews.util.StatusBarFontUtil;
import com.nornevan.jiangxiannews.util.ToastUtil;
import com.nornevan.jiangxiannews.view.CommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkActivity extends Activity {
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Camera zoom for mode 1 region markers; jfZoom below is the zoom for mode 2 community
     * markers.
     */
    private int zoom = 8;
    private int jfZoom = 15;
    private Gson gson;

    /**
     * Keyed by appInfoId and filled only for entries whose id is non-null; the mode 1 tap handler
     * reads it.
     */
    private Map<Integer, BSMarkBean.DataBean> bsMarkMap = new HashMap<>();
    /**
     * Keyed by communityId; entries are added only when the parent project has a non-null
     * projectId, so markers for other communities are drawn but do nothing when tapped.
     */
    private Map<String, JFMarkBean.DataBean.ChildrenBean> jfMarkMap = new HashMap<>();
    //切换到那个地点详情
    private CommonDialog updateDialog;
    //点击的标记点
    private Marker clickMarker = null;


    LinearLayout finishIv;
    TextView titleTv;
    MapView mMapView;
    //区分调用
    private int type = 1;

    //初始化一个dialog
    private void initDialog() {
        // Built once in onCreate and reused for every tap; the tap handler changes its title and
        // message before each show.
        updateDialog = new CommonDialog(this);
        updateDialog.setCancelable(false);

        updateDialog.setTitle("是否切换");
        updateDialog.setPositive("是");
        updateDialog.setNegtive("否");
        updateDialog.setMessage("");
        updateDialog.setSingle(false);

        updateDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                //这里是更新,前端页面去回掉响应的切换

                updateDialog.dismiss();
                // If the web view or a tapped marker is missing, the dialog just closes and the
                // activity stays open.
                if (MyPandoraEntryActivity.context != null && MyPandoraEntryActivity.context.getWebView() != null && clickMarker != null) {
                    JSONObject jsonObject = new JSONObject();

                    Intent intent = new Intent();
                    try {
                        //区分页面回调
                        switch (type) {

                            case 1:
                                // The snippet is a string, so the id goes into the JSON as text,
                                // e.g. {"appInfoId":"12"}.
                                jsonObject.put("appInfoId", clickMarker.getSnippet());
                                intent.putExtra("data", jsonObject.toString());
                                MyPandoraEntryActivity.context.getWebView().evaluateJavascript("getLocationSwitching(" + jsonObject.toString() + ")", null);
                                break;
                            case 2:
                                // The community entry is looked up again by the snippet, which is
                                // the same id that the tap handler already found in jfMarkMap.
                                jsonObject.put("projectId", jfMarkMap.get(clickMarker.getSnippet()).getProjectId());
                                jsonObject.put("communityId", clickMarker.getSnippet());//楼盘id
                                jsonObject.put("communityName", jfMarkMap.get(clickMarker.getSnippet()).getCommunityName());//楼盘标题
                                jsonObject.put("projectName", jfMarkMap.get(clickMarker.getSnippet()).getProjectName());
                                MyPandoraEntryActivity.context.getWebView().evaluateJavascript("getJFLocationSwitching(" + jsonObject.toString() + ")", null);
                                break;
                        }
                        // Closes the screen after the callback for either mode; a JSONException
                        // skips this, so the screen stays open.
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onNegtiveClick() {
                updateDialog.dismiss();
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
            // Chooses the zoom by mode; with any other type the camera does not move.
            switch (type) {
                case 1:
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
                    break;
                case 2:
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), jfZoom));
                    break;
            }
        }
    }

    /**
     * 添加标记
     */
    public void addBSMark() {
        // Callbacks run later on the main thread, and that is where markers are added. The camera
        // centres on the first region returned. A parse or number error stops the loop, but
        // markers added before it stay on the map. Network errors are ignored.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://map-service.example:9001/appRegionMap/selectAll?appInfoId=" + getResources().getString(R.string.app_info_id),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            if (response != null && !response.isEmpty()) {
                                BSMarkBean bean = gson.fromJson(response, BSMarkBean.class);
                                List<BSMarkBean.DataBean> data = bean.getData();
                                if (data != null && data.size() > 0) {

                                    LayoutInflater factory = (LayoutInflater) MarkActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);

                                    //移动地图位置
                                    moveMapCamera(Double.valueOf(data.get(0).getLatitude()), Double.valueOf(data.get(0).getLongitude()));
                                    //填充数据
                                    for (BSMarkBean.DataBean dataBean : data) {
                                        View view = factory.inflate(R.layout.marker_layout, null);
                                        TextView markerTv = view.findViewById(R.id.marker_tv);
                                        markerTv.setText(dataBean.getRegionName());
                                        aMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(Double.valueOf(dataBean.getLatitude()), Double.valueOf(dataBean.getLongitude())))
                                                .title(dataBean.getRegionName())
                                                .snippet(dataBean.getAppInfoId() + "")
                                                .icon(BitmapDescriptorFactory.fromView(view)));

                                        if (dataBean.getAppInfoId() != null)
                                            bsMarkMap.put(dataBean.getAppInfoId(), dataBean);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.getQueue().add(stringRequest);
    }

    public void addJFMark() {
        JSONObject object = new JSONObject();
        try {
            // The request body is {"appInfoId": <value of the app_info_id resource>}.
            object.put("appInfoId",  getResources().getString(R.string.app_info_id));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkUtil.getInstance().postJson("http://cloud-map-service.example:9001/app/project/selectAllByAppInfoId", object, new NetworkUtil.RequestResponse() {
            @Override
            public void success(String response) {

                try {
                    if (response != null && !response.isEmpty()) {
                        JFMarkBean bean = gson.fromJson(response, JFMarkBean.class);
                        List<JFMarkBean.DataBean> data = bean.getData();
                        if (response != null && data.size() > 0) {

                            LayoutInflater factory = (LayoutInflater) MarkActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                            //移动地图位置
                            if (data.get(0).getChildren() != null && data.get(0).getChildren().size() > 0) {
                                moveMapCamera(Double.valueOf(data.get(0).getChildren().get(0).getLatitude()), Double.valueOf(data.get(0).getChildren().get(0).getLongitude()));
                            } else {
                                moveMapCamera(Double.valueOf(data.get(1).getLatitude()), Double.valueOf(data.get(1).getLongitude()));
                            }


                            // Every community in every project gets a marker whose title is the
                            // community name and whose snippet is the community id.
                            for (JFMarkBean.DataBean projectBean : data) {

                                List<JFMarkBean.DataBean.ChildrenBean> communityList = projectBean.getChildren();
                                if (communityList != null && communityList.size() > 0) {
                                    for (JFMarkBean.DataBean.ChildrenBean community : communityList) {
                                        View view = factory.inflate(R.layout.marker_layout, null);
                                        TextView markerTv = view.findViewById(R.id.marker_tv);
                                        markerTv.setText(community.getCommunityName());
                                        aMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(Double.valueOf(community.getLatitude()), Double.valueOf(community.getLongitude())))
                                                .title(community.getCommunityName())
                                                .snippet(community.getCommunityId())
                                                .icon(BitmapDescriptorFactory.fromView(view)));

                                        if (projectBean.getProjectId() != null)
                                            jfMarkMap.put(community.getCommunityId(), community);
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String msg) {

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark);
        ButterKnife.bind(this);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        StatusBarFontUtil.setStatusBarMode(this, true, R.color.background);

        //类型区分
        type = getIntent().getIntExtra("type", 1);
        switch (type) {

            case 1:
                titleTv.setText("城市切换");
                break;
            case 2:
                titleTv.setText("地区切换");
                break;
        }

        //获取地图控件引用
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();

        }


        // Returning true marks every tap as handled, so the map's default marker handling never
        // runs.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                switch (type) {
                    case 1:
                        // Skips markers whose appInfoId was null when they were added (see
                        // addBSMark).
                        if ("null".equals(marker.getSnippet())) break;
                        BSMarkBean.DataBean bean = bsMarkMap.get(Integer.valueOf(marker.getSnippet()));
                        // Status 0 shows the entry's message as a toast and no dialog; any other
                        // status opens the dialog with the message as its title.
                        if (bean.getStatus() == 0) {
                            ToastUtil.show(MarkActivity.this, bean.getMessage());
                        } else {
                            clickMarker = marker;
                            updateDialog.setTitle(bean.getMessage());
                            updateDialog.show();
                        }
                        break;
                    case 2:
                        JFMarkBean.DataBean.ChildrenBean communityBean = jfMarkMap.get(marker.getSnippet());
                        // Communities not stored in jfMarkMap return null, so their taps do
                        // nothing.
                        if (communityBean == null) break;

                        clickMarker = marker;
                        updateDialog.setTitle("是否切换到  " + communityBean.getCommunityName());
                        // The message has three lines: project name, community name, then the
                        // contact person.
                        String communityInfo = communityBean.getProjectName() + "\n" + communityBean.getCommunityName() +
                                "\n联系人：" + communityBean.getCommunityAdmin();
                        updateDialog.setMessage(communityInfo);

                        updateDialog.setMobile(communityBean.getCommunityAdminMobile());
                        updateDialog.show();
                        break;
                }

                return true;
            }
        });
        //实例化UiSettings类对象
        mUiSettings = aMap.getUiSettings();
        //修改放大缩小的位置
        mUiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_BUTTOM);


        gson = new Gson();
        //初始化一个dialog，用来切换地点
        initDialog();
        /**
         * 不同页面的区分业务
         */
        switch (type) {
            case 1:
                addBSMark();
                break;
            case 2:
                addJFMark();
                break;
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press sets result 302 with the launching intent before the default handling,
        // which finishes the activity on back. So the caller sees 302 whether the user leaves by
        // the back key or by the finish button.
        setResult(302, getIntent());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the binding on finish_iv clicks; it sets the same 302 result as the back key
     * before finishing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_iv:
                setResult(302, getIntent());
                finish();
                break;
            default:
                break;
        }
    }
}
