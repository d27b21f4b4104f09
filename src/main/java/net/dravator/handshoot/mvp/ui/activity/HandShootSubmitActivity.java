/*
 * Lets a user compose a post from picked images or one video, text content, a phone number and an
 * address, then uploads it through HandShootSubmitPresenter. Bundle extras supply the group,
 * topic, post type and any preselected media. Whenever a media list is shown, it ends with one
 * empty LocalMedia entry. On open, SystemLocationManager is started; its result fills a located
 * address and asks the presenter for an area code, which comes back through handleAreaLocate. The
 * submit button runs verifySubmit, then verifyLogin, then uploadMySubmit, and the presenter
 * reports back through showLoading, updateProgress, showMessage and handleSubmit.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.activity.HSBaseTitleActivity;
import net.dravator.handshoot.app.base.sp.DataHelper;
import net.dravator.handshoot.app.log.Log;
import net.dravator.handshoot.app.login.Login;
import net.dravator.handshoot.app.utils.FileUtils;
import net.dravator.handshoot.app.utils.InputCheckUtil;
import net.dravator.handshoot.app.utils.SystemBarUtils;
import net.dravator.handshoot.app.utils.SystemLocationManager;
import com.blankj.utilcode.util.KeyboardUtils;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.mvp.contract.HandShootSubmitContract;
import net.dravator.handshoot.mvp.model.entity.HandShootAddressDetailData;
import net.dravator.handshoot.mvp.model.entity.HandShootAreaLocateData;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventCreateParam;
import net.dravator.handshoot.mvp.presenter.HandShootSubmitPresenter;
import net.dravator.handshoot.mvp.ui.adapter.HandShootSelectedPictureAdapter;
import net.dravator.handshoot.mvp.ui.widgets.ProgressDialog;
import net.dravator.handshoot.mvp.ui.widgets.WarmDialog;

/**
 * @describe 提交帖子页面,提交失败当前页面保留内容
 */

public class HandShootSubmitActivity extends HSBaseTitleActivity<HandShootSubmitPresenter>
        implements HandShootSubmitContract.View {

    /**
     * Extra keys read in initBundle; BUNDLE_SOURCE_PATH holds a parcelable list of LocalMedia, not
     * a path string.
     */
    public static final String BUNDLE_SUBMIT_TYPE = "BUNDLE_SUBMIT_TYPE";
    public static final String BUNDLE_GROUP_ID = "BUNDLE_GROUP_ID";
    public static final String BUNDLE_TOPIC_ID = "BUNDLE_TOPIC_ID";
    public static final String BUNDLE_SOURCE_PATH = "BUNDLE_SOURCE_PATH";

    public RecyclerView recyclerAttach;
    public TextView tvPhone, tvContentCount, tvAddress;
    public EditText etContent, etPhone;
    public MaterialButton btnSubmit;
    public ImageView ivAddressDelete;

    public ProgressDialog progressDialog;
    public HandShootSelectedPictureAdapter handShootSelectedPictureAdapter;
    /**
     * Area code sent with the post; set from the first handleAreaLocate result or from a picked
     * address that carries one.
     */
    public String areaCode;
    public int submitType = 0;//提交贴子类型 0 我也拍 1 我参与

    public WarmDialog warmDialog;
    public WarmDialog locationServerDialog;
    /**
     * 在系统设置中禁止定位权限
     */
    public WarmDialog permissionDialog;
    /**
     * Address chosen in HandShootAddressPickerActivity; null until one is picked and reset to null
     * when the address is deleted, in which case uploadMySubmit and gotoPickAddress fall back to
     * the located address.
     */
    public HandShootAddressDetailData selectedAddressData;
    /**
     * Located address text (province, city, district and detail), used to fill the empty address
     * field on the first tap.
     */
    public String address;
    /**
     * Lets onResume skip the first resume, since initWidget has already started location.
     */
    public boolean firstOpen = true;
    public String groupId, topicId;
    /**
     * Media kind handed to the adapter: image by default, video if any selected item is a video,
     * or all kinds once a deletion leaves a single item.
     */
    public int attachType = PictureMimeType.ofImage();
    /**
     * Media list shown by the adapter; null when the bundle had none, and in that case
     * onActivityResult ignores picker results.
     */
    public List<LocalMedia> mediaInfoList;
    /**
     * Set by uploadMySubmit to the image paths to upload, or null when there are none.
     */
    public List<String> picturePaths;
    /**
     * Video path passed to the presenter; reset on each upload and, if several videos are present,
     * holds the last one.
     */
    public String videoPath;
    public boolean itemDecorationAdded = false;
    /**
     * True from the moment a location request starts until a non-null address arrives, so onResume
     * can retry after the user returns from settings.
     */
    public boolean startLocation;
    /**
     * Becomes true after the first runtime permission request and is not reset, so later refusals
     * show the settings dialog instead of asking again.
     */
    public boolean requestPermission;

    /**
     * Deletion callback from the adapter. When one item remains, the type opens to all kinds and
     * the limit becomes 9; otherwise the current type is kept, giving a limit of 1 for video and 9
     * for anything else.
     */
    private void updateAttachType() {
        etPhone.clearFocus();
        if (handShootSelectedPictureAdapter.getData().size() == 1) {
            attachType = PictureMimeType.ofAll();
        }
        handShootSelectedPictureAdapter.setAttachType(attachType);
        handShootSelectedPictureAdapter.setMaxSize(attachType == PictureMimeType.ofVideo() ? 1 : 9);
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Seeds the picker: with no earlier choice, the description is province plus city plus
     * district from the last location (null if nothing was located) and the detail is the located
     * detail address; otherwise the earlier choice is passed back so it can be edited.
     */
    private void gotoPickAddress() {
        HandShootAddressDetailData addressDetailData = new HandShootAddressDetailData();
        if (selectedAddressData == null) {
            addressDetailData.setAddressDescribe(SystemLocationManager.getInstance().getAddress() != null ?
                    SystemLocationManager.getInstance().getProvince()
                            + SystemLocationManager.getInstance().getCity()
                            + SystemLocationManager.getInstance().getDistrict() : null);
            addressDetailData.setCustomDetailDescribe(SystemLocationManager.getInstance().getDetailAddress());
        } else {
            addressDetailData = selectedAddressData;
        }
        HandShootAddressPickerActivity.launch(HandShootSubmitActivity.this, addressDetailData);
    }

    /**
     * Does nothing until a location result exists; otherwise it builds the display address and
     * requests the area code, whose answer arrives in handleAreaLocate.
     */
    private void initAddress() {
        if (SystemLocationManager.getInstance().getAddress() != null) {
            String shi;
            String quxian;
            String qu;
            shi = SystemLocationManager.getInstance().getProvince();
            qu = SystemLocationManager.getInstance().getCity();
            quxian = SystemLocationManager.getInstance().getDistrict();
            address = String.format("%s%s%s%s", shi, qu, quxian, SystemLocationManager.getInstance().getDetailAddress());
            // The area code request is skipped when no presenter is set.
            if (null != mPresenter) {
                mPresenter.getAreaLocate(shi, qu, quxian);
            }
        }
    }

    private void initTitleBar() {
        mTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        mTitleBar.setLeftBtn(R.string.hand_shoot_cancel, 0, view -> onCancelClick(view));
        mTitleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.black));
        mViewDivider.setVisibility(View.GONE);
    }

    /**
     * Type 1 posts have no phone field, matching verifySubmit, which stops checking after the
     * content for type 1, and uploadMySubmit, which adds the topic only for type 1.
     */
    private void initTopicType() {
        if (submitType == 1) {
            mTitleBar.setTitle(R.string.hand_shoot_follow_take);
            tvPhone.setVisibility(View.GONE);
            etPhone.setVisibility(View.GONE);
            tvAddress.setHint(R.string.hand_shoot_add_topic_address);
        }
    }

    /**
     * Recomputes the media type from mediaInfoList: one video among the items makes it video,
     * otherwise image. The adapter and the grid (3 columns, 4 dp spacing) are built only on the
     * first call, so repeated calls do not stack item decorations. The appended empty entry is
     * what verifySubmit treats as "no media" when it is the only item, and what onActivityResult
     * removes before replacing the list.
     */
    private void setSelectedPicture() {
        attachType = PictureMimeType.ofImage();
        if (mediaInfoList != null && !mediaInfoList.isEmpty()) {
            for (LocalMedia item : mediaInfoList) {
                if (FileUtils.isVideo(item.getPath())) {
                    attachType = PictureMimeType.ofVideo();
                    break;
                }
            }
        }
        etPhone.clearFocus();
        if (null == handShootSelectedPictureAdapter) {
            handShootSelectedPictureAdapter = new HandShootSelectedPictureAdapter();
            handShootSelectedPictureAdapter.setDeleteItemListener(this::updateAttachType);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            recyclerAttach.setLayoutManager(gridLayoutManager);
            recyclerAttach.addItemDecoration(new GridSpacingItemDecoration(3, SmartUtil.dp2px(4), false));
            recyclerAttach.setAdapter(handShootSelectedPictureAdapter);
        }
        handShootSelectedPictureAdapter.setAttachType(attachType);
        handShootSelectedPictureAdapter.setMaxSize(attachType == PictureMimeType.ofVideo() ? 1 : 9);
        if (mediaInfoList != null) {
            // Appended on every call, so each call must receive a list without a trailing empty
            // entry.
            mediaInfoList.add(new LocalMedia());
            handShootSelectedPictureAdapter.setList(mediaInfoList);
        }
    }


    private void submit() {
        uploadMySubmit();
    }


    /**
     * 每次进入界面都执行定位功能，发帖时不请求定位
     */
    private void tryStartLocation() {
        // Flags the request as pending before starting; only a non-null address result clears the
        // flag.
        startLocation = true;
        // Listener passed to SystemLocationManager; its callbacks cover a result, missing
        // permission and a disabled location service.
        SystemLocationManager.OnLocationListener onLocationListener = new SystemLocationManager.OnLocationListener() {

            @Override
            public void onLocation(Address address) {
                // A null address leaves startLocation true, so the next resume tries again.
                if (null != address) {
                    Log.i("location result: %s, subLocality=%s, subThoroughfare=%s",
                            address.toString(), address.getSubLocality(), address.getSubThoroughfare());
                    initAddress();
                    startLocation = false;
                }
            }

            @Override
            public void onNoPermission() {
                // The first time, coarse and fine location are requested at runtime and the result
                // is handled on the main thread; every later call shows the dialog that leads to
                // the app's settings page.
                if (!requestPermission) {
                    requestPermission = true;
                    RxPermissions rxPermissions = new RxPermissions(HandShootSubmitActivity.this);
                    rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::handlePermissionResult);

                } else {
                    // The dialog is built once and reused. It cannot be dismissed by touch or
                    // back, so the user must pick settings or cancel, and cancel leaves the
                    // screen.
                    if (permissionDialog == null) {
                        permissionDialog = new WarmDialog(HandShootSubmitActivity.this);
                        permissionDialog.setDialogTxtColor(
                                R.color.hand_shoot_main_title_color,
                                R.color.hand_shoot_main_title_color,
                                R.color.black,
                                R.color.black
                        );
                        permissionDialog.setDigViewTxt("", getString(R.string.hand_shoot_submit_permissions), getString(R.string.hand_shoot_setting), getString(R.string.hand_shoot_cancel));
                        permissionDialog.setCanceledOnTouchOutside(false);
                        permissionDialog.setCancelable(false);
                        permissionDialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
                            @Override
                            public void onSure() {
                                SystemLocationManager.openAppDetailSetting(HandShootSubmitActivity.this);
                            }

                            @Override
                            public void onCancel() {
                                onBackPressed();
                            }
                        });
                    }
                    if (!permissionDialog.isShowing()) {
                        permissionDialog.show();
                    }
                }

            }

            // Stores the FIRST_LOCATION_AUTHORITY flag as false whatever the answer. On grant it
            // re-enters tryStartLocation; on denial a toast appears only when the system would not
            // show a rationale for coarse location.
            private void handlePermissionResult(Boolean granted) throws Exception {
                DataHelper.setBooleanSF(HandShootSubmitActivity.this, "FIRST_LOCATION_AUTHORITY", false);
                if (!granted) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(HandShootSubmitActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        Toast.makeText(HandShootSubmitActivity.this, getString(R.string.hand_shoot_no_location_permission), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    tryStartLocation();
                }
            }

            @Override
            public void onServiceClosed() {
                // Same pattern as the permission dialog, but confirming opens the system location
                // settings instead of the app details page.
                if (locationServerDialog == null) {
                    locationServerDialog = new WarmDialog(HandShootSubmitActivity.this);
                    locationServerDialog.setDialogTxtColor(
                            R.color.hand_shoot_main_title_color,
                            R.color.hand_shoot_main_title_color,
                            R.color.black,
                            R.color.black
                    );
                    locationServerDialog.setDigViewTxt("", getString(R.string.hand_shoot_open_system_location), getString(R.string.hand_shoot_setting), getString(R.string.hand_shoot_cancel));
                    locationServerDialog.setCanceledOnTouchOutside(false);
                    locationServerDialog.setCancelable(false);
                    locationServerDialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
                        @Override
                        public void onSure() {
                            SystemLocationManager.openLocation(HandShootSubmitActivity.this);
                        }

                        @Override
                        public void onCancel() {
                            onBackPressed();
                        }
                    });
                }
                if (!locationServerDialog.isShowing()) {
                    locationServerDialog.show();
                }
            }

        };

        // Starts location for this activity; results arrive through the listener above.
        SystemLocationManager.getInstance().startLocation(this, onLocationListener);
    }

    /**
     * Builds the create request from the adapter data and hands it to the presenter, with the
     * video path and the image paths passed separately from the request.
     */
    private void uploadMySubmit() {
        List<String> sourcePaths = new ArrayList<>();
        videoPath = null;
        if (handShootSelectedPictureAdapter.getData() != null && handShootSelectedPictureAdapter.getData().size() > 0) {
            for (LocalMedia item : handShootSelectedPictureAdapter.getData()) {
                // Skips entries with no mime type or path, which includes the trailing empty
                // LocalMedia.
                if (item.getMimeType() == null || TextUtils.isEmpty(item.getPath())) {
                    continue;
                }
                // Items are split by mime prefix: "video/mp4" sets videoPath, "image/jpeg" joins
                // the image list, and other kinds are dropped.
                if (item.getMimeType().startsWith("video")) {
                    videoPath = item.getPath();
                } else if (item.getMimeType().startsWith("image")) {
                    sourcePaths.add(item.getPath());
                }
            }
        }
        List<String> existSourcePath = new ArrayList<>(sourcePaths);
        Iterator<String> iterator = existSourcePath.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (!TextUtils.isEmpty(item) && !item.toUpperCase().startsWith("HTTP")) {
                iterator.remove();
            }
        }
        // picturePaths is set only when images were found, and is cleared to null if this
        // upload has none.
        if (sourcePaths.size() > 0) {
            picturePaths = sourcePaths;
        } else {
            picturePaths = null;
        }
        HandShootEventCreateParam param = new HandShootEventCreateParam();
        // Coordinates and full address always come from the last location result, while the
        // address below depends on the field.
        param.setLongitude(SystemLocationManager.getInstance().getLongitude());
        param.setLatitude(SystemLocationManager.getInstance().getLatitude());
        param.setLocation(SystemLocationManager.getInstance().getFullAddress());
        // A blank address field sends an empty address and area code; otherwise the detail comes
        // from the picked address, or from location when none was picked.
        param.setAddress(TextUtils.isEmpty(tvAddress.getText().toString().trim()) ? "" : selectedAddressData == null ?
                SystemLocationManager.getInstance().getDetailAddress() : selectedAddressData.getCustomDetailDescribe());
        param.setAreaCode(TextUtils.isEmpty(tvAddress.getText().toString().trim()) ? "" : areaCode);
        param.setContent(Objects.requireNonNull(etContent.getText()).toString().trim());
        param.setContactPhone(etPhone.getText().toString().trim());
        // A topic is attached only for type 1 posts that have a topic id.
        if (!TextUtils.isEmpty(topicId) && submitType == 1) {
            param.setTopicList(Collections.singletonList(topicId));
        }
        param.setCategoryGroupId(groupId);
        mPresenter.upload(param, videoPath, picturePaths);
    }

    /**
     * A logged-in user submits at once. Otherwise a dialog offers login or continuing without it;
     * continuing submits the same content, and choosing login calls Login.login() without
     * submitting.
     */
    private void verifyLogin() {
        if (UserManager.getInstance().isLogin()) {
            submit();
        } else {
            WarmDialog warmDialog = new WarmDialog(HandShootSubmitActivity.this);
            warmDialog.setDigViewTxt("", getString(R.string.hand_shoot_auth), "去登录", "暂不登录");
            warmDialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
                @Override
                public void onSure() {
                    Login.login();
                }

                @Override
                public void onCancel() {
                    submit();
                }
            });
            // The dialog is shown only while the activity is not finishing.
            if (!isFinishing()) {
                warmDialog.show();
            }
        }
    }

    /**
     * Returns true when submission must stop, after a toast for the first failed check. Checks run
     * in order: media, location, content, then for type 0 the phone must be present and match
     * InputCheckUtil's pattern.
     */
    private boolean verifySubmit() {
        // A data size of 1 means only the trailing empty entry is present, so no real media was
        // picked.
        if (handShootSelectedPictureAdapter == null || (handShootSelectedPictureAdapter.getData() == null || handShootSelectedPictureAdapter.getData().size() == 1)) {
            Toast.makeText(HandShootSubmitActivity.this, getString(R.string.hand_shoot_please_upload_picture_or_video), Toast.LENGTH_SHORT).show();
            return true;
        }
        // Requires a location result, since the post's coordinates and location text come from it.
        if (TextUtils.isEmpty(SystemLocationManager.getInstance().getFullAddress())) {
            Toast.makeText(HandShootSubmitActivity.this, getString(R.string.hand_shoot_try_location), Toast.LENGTH_SHORT).show();
            return true;
        }

        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(HandShootSubmitActivity.this, getString(R.string.hand_shoot_submit_content_null), Toast.LENGTH_SHORT).show();
            return true;
        }
        // Type 1 posts need no phone, so validation ends here.
        if (submitType == 1) {
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            Toast.makeText(HandShootSubmitActivity.this, getString(R.string.hand_shoot_submit_phone_null), Toast.LENGTH_SHORT).show();
            return true;
        }
        if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !InputCheckUtil.isMatchPhoneNum(etPhone.getText().toString().trim())) {
            Toast.makeText(HandShootSubmitActivity.this, getString(R.string.hand_shoot_please_input_phone), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.hand_shoot_activity_handphoto_submit;
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            groupId = bundle.getString(BUNDLE_GROUP_ID);
            topicId = bundle.getString(BUNDLE_TOPIC_ID);
            submitType = bundle.getInt(BUNDLE_SUBMIT_TYPE);
            mediaInfoList = bundle.getParcelableArrayList(BUNDLE_SOURCE_PATH);

        }
        return super.initBundle(bundle);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Runs title bar setup, type-specific layout, text watchers, the media grid and then location,
     * in that order.
     */
    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        initTitleBar();
        initTopicType();

        tvAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows whenever the address field has text, and is hidden but
                // still takes space when the field is empty.
                if (null != s && !TextUtils.isEmpty(s.toString())) {
                    ivAddressDelete.setVisibility(View.VISIBLE);
                } else {
                    ivAddressDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Limits content to 1000 characters and keeps the counter updated.
        etContent.addTextChangedListener(new EditChangedListener(1000));
        setSelectedPicture();
        tryStartLocation();
    }

    @Override
    public void initWindow() {
        super.initWindow();
        SystemBarUtils.setStatusBarColor(this, Color.WHITE);
        SystemBarUtils.setDarkMode(this);
    }

    /**
     * Click handler for the submit button, the address field and the delete icon.
     */
    public void myClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_submit) {
            if (verifySubmit()) {
                return;
            }
            verifyLogin();
        }else if (id == R.id.tv_address) {
            // A tap on an empty field fills in the located address if one exists; with no located
            // address, or when the field already has text, the picker opens.
            if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                if (!TextUtils.isEmpty(address)) {
                    tvAddress.setText(address);
                } else {
                    gotoPickAddress();
                }
            } else {
                gotoPickAddress();
            }
        } else if (id == R.id.iv_address_delete) {
            // Clearing selectedAddressData makes the next picker open seeded from location again.
            tvAddress.setText("");
            selectedAddressData = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Code 188 is parsed with PictureSelector.obtainMultipleResult; the new list replaces
            // mediaInfoList, and setSelectedPicture recomputes the type and appends the trailing
            // empty entry.
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (mediaInfoList != null && selectList != null) {
                    mediaInfoList.remove(mediaInfoList.size() - 1);
                    mediaInfoList = selectList;
                    setSelectedPicture();
                }
            } else if (requestCode == HandShootAddressPickerActivity.REQUEST_CODE) {
                // The picked address is shown as description followed by detail, with a missing
                // part treated as empty; for example, description D and detail X show "DX".
                selectedAddressData = (HandShootAddressDetailData) data.getSerializableExtra("BUNDLE_KEY_ADDRESSENITY");
                String address = TextUtils.isEmpty(selectedAddressData.getAddressDescribe()) ? "" : selectedAddressData.getAddressDescribe();
                String customAddress = !TextUtils.isEmpty(selectedAddressData.getCustomDetailDescribe()) ? selectedAddressData.getCustomDetailDescribe() : "";
                tvAddress.setText(String.format("%s%s", address, customAddress));
                String areaCode = selectedAddressData.getAreaCode();
                // An empty area code keeps the previous one, such as the code found from location.
                if (!TextUtils.isEmpty(areaCode)) {
                    this.areaCode = areaCode;
                }
            }

        }
    }

    /**
     * Creates the non-cancellable progress dialog once and reuses it for later uploads.
     */
    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在上传");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        progressDialog.hideProgress();
    }

    /**
     * A null message falls back to the network error string; the progress dialog closes so the
     * user can edit and retry.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message == null ? getString(R.string.hand_shoot_network_not_geili) : message, Toast.LENGTH_SHORT).show();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Puts the percentage after the upload text, so 42 ends the message with "42%"; ignored when
     * no dialog is showing.
     */
    @Override
    public void updateProgress(int progress) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage("正在上传" + progress + "%");
        }
    }

    /**
     * Hides the soft keyboard for this window, only when the decor view exists and has a window
     * token.
     */
    public void hide(Context ctx) {
        View localView = this.getWindow().peekDecorView();
        if (localView != null && localView.getWindowToken() != null) {
            InputMethodManager manager = (InputMethodManager) ctx
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    @Override
    public void setupActivityComponent() {
        mPresenter = new HandShootSubmitPresenter(this,this);
    }

    /**
     * Takes the first entry's numeric code as a string; an empty list or a null first entry keeps
     * the current areaCode.
     */
    @Override
    public void handleAreaLocate(List<HandShootAreaLocateData> data) {
        if (data != null && !data.isEmpty()) {
            HandShootAreaLocateData areaLocateData = data.get(0);
            if (areaLocateData == null) return;
            areaCode = String.valueOf(areaLocateData.getCode());
        }
    }

    /**
     * Upload success: closes the progress dialog and shows a dialog whose button opens
     * HandShootMyActivity with BUNDLE_KEY_POSITION 1 and closes this screen.
     */
    @Override
    public void handleSubmit() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        warmDialog = new WarmDialog(HandShootSubmitActivity.this);
        // Touch outside is disabled here, and cancel does nothing.
        warmDialog.setDigViewTxt(null, getString(R.string.hand_shoot_feed_message), "好的", null);
        warmDialog.setCanceledOnTouchOutside(false);
        warmDialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                Bundle bundle = new Bundle();
                bundle.putInt("BUNDLE_KEY_POSITION", 1);
                Intent intent = new Intent(HandShootSubmitActivity.this, HandShootMyActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        warmDialog.show();
    }

    /**
     * Back closes the screen directly, and the location dialogs' cancel buttons reach finish
     * through this.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Hides the keyboard tied to etContent on every close.
     */
    @Override
    public void finish() {
        super.finish();
        KeyboardUtils.hideSoftInput(etContent);
    }

    /**
     * Length limiter for etContent: limitNum is the maximum, and tvContentCount shows
     * "current/limit".
     */
    public class EditChangedListener implements TextWatcher {
        public CharSequence temp;
        public int editStart;
        public int editEnd;
        public int limitNum;

        public EditChangedListener(int limitNum) {
            this.limitNum = limitNum;
        }


        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Keeps a reference to the text passed in; afterTextChanged reads its length.
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, 12 characters with a limit of 1000 show "12/1000".
            tvContentCount.setText(String.format("%s/%s", s.length(), limitNum));
        }

        /**
         * When the text is over the limit, the range from one character before the selection start
         * to the selection end is removed; with limit 1000, typing a 1001st character at the end
         * deletes range 1000 to 1001, restoring 1000 characters.
         */
        public void afterTextChanged(Editable s) {
            editStart = etContent.getSelectionStart();
            editEnd = etContent.getSelectionEnd();
            if (temp.length() > limitNum) {
                s.delete(editStart - 1, editEnd);
            }
        }
    }

    /**
     * Location is retried on later resumes only while a request is still pending, for example
     * after returning from the settings screens opened by the dialogs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstOpen) {
            if (startLocation) {
                tryStartLocation();
            }
        }
        firstOpen = false;
    }

    /**
     * The location dialogs close when the screen pauses; if location is still pending, onResume
     * restarts it and a callback can show them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (locationServerDialog != null && locationServerDialog.isShowing()) {
            locationServerDialog.dismiss();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

}
