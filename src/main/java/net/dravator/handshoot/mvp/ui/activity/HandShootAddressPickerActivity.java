/*
 * Lets the user pick a region and type a detail address, then returns both to the caller as an
 * activity result. launch passes an optional earlier address, which initBundle stores and initData
 * uses to prefill the fields. initWidget requests the top-level areas, and the reply arrives in
 * handleStaticArea, which feeds the picker view. Clicks route through onViewClick to close, submit
 * or toggle the picker. On submit, feedBackAddress checks both inputs, fills codes the picker left
 * empty from the earlier address, and finishes with RESULT_OK.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.LinkedList;
import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.activity.HSBaseTitleActivity;
import net.dravator.handshoot.app.utils.SystemBarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import net.dravator.handshoot.mvp.contract.HandShootAddressListContract;
import net.dravator.handshoot.mvp.model.entity.HandShootAddressDetailData;
import net.dravator.handshoot.mvp.model.entity.HandShootAddressListData;
import net.dravator.handshoot.mvp.model.entity.HandShootStaticAreaData;
import net.dravator.handshoot.mvp.presenter.HandShootAddressListPresenter;
import net.dravator.handshoot.mvp.ui.widgets.AddressPickerView;

public class HandShootAddressPickerActivity extends HSBaseTitleActivity implements HandShootAddressListContract.View {

    /**
     * This is the request code launch passes to startActivityForResult.
     */
    public static int REQUEST_CODE = 1008;

    public AddressPickerView pickerView;

    public HandShootAddressListPresenter presenter;

    /**
     * Holds the address passed to launch and may be null. It prefills tvArea and etAreaDetail and
     * supplies any codes that are missing on submit.
     */
    public HandShootAddressDetailData addressEntiyFromSubmit;

    public static void launch(Activity activity, HandShootAddressDetailData detailData) {
        Intent intent = new Intent(activity, HandShootAddressPickerActivity.class);
        intent.putExtra(BUNDLE_KEY_ADDRESSENITY, detailData);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static final String BUNDLE_KEY_ADDRESSENITY = "BUNDLE_KEY_ADDRESSENITY";

    public TextView icClose;
    public TextView tvSubmit;
    public View viewGradientDivider;
    public RelativeLayout rrTitle;
    public TextView tvArea;
    public EditText etAreaDetail;
    public RelativeLayout rlBlank;
    public RelativeLayout rlPickerViewContainer;

    @Override
    public int getContentLayoutId() {
        return R.layout.hand_shoot_activity_address_picker;
    }

    @Override
    public void setupActivityComponent() {
        presenter = new HandShootAddressListPresenter(this, this);
    }

    @Override
    public void handleStaticArea(List<HandShootStaticAreaData> areaDataList) {
        // Each area becomes a code/name pair for the picker.
        LinkedList<HandShootAddressListData> listData = new LinkedList<>();
        for (HandShootStaticAreaData entity : areaDataList) {
            listData.add(
                    new HandShootAddressListData(entity.getCode(), entity.getName())
            );
        }
        if (listData.size() > 0) {
            pickerView.setNetSourceData(listData);
        } else {
            // An empty list means there are no sub-areas, so the picker's current address text
            // goes into tvArea and the picker container is hidden.
            HandShootAddressDetailData entity = generateAddress();
            if (entity != null) {
                tvArea.setText(entity.getAddressDescribe());
            }
            rlPickerViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // This can be null when the launch passed no address; initData and feedBackAddress check
        // for that.
        addressEntiyFromSubmit = (HandShootAddressDetailData) bundle.getSerializable(BUNDLE_KEY_ADDRESSENITY);
        return super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The 200-character watcher is attached only when an address was passed in.
        if (addressEntiyFromSubmit != null) {
            if (!TextUtils.isEmpty(addressEntiyFromSubmit.getAddressDescribe())) {
                tvArea.setText(addressEntiyFromSubmit.getAddressDescribe());
            }
            etAreaDetail.setText(addressEntiyFromSubmit.getCustomDetailDescribe());
            // Type 1 makes the watcher read the cursor position from etAreaDetail.
            etAreaDetail.addTextChangedListener(new EditChangedListener(200, 1));
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        SystemBarUtils.setDarkMode(this);
        SystemBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // The base title bar and divider are hidden; this layout supplies its own close and submit
        // views.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        pickerView = findViewById(R.id.pickerView);
        // "0" requests the top-level area list; the reply arrives in handleStaticArea.
        presenter.getAreaSublist("0");
    }

    private void feedBackAddress() {
        Intent intent = new Intent();
        HandShootAddressDetailData detailData = generateAddress();
        // Submission stops while tvArea still shows the placeholder literal, meaning no region has
        // been chosen yet.
        if (!TextUtils.isEmpty(tvArea.getText()) && "请选择地区".contentEquals(tvArea.getText())) {
            Toast.makeText(this, getString(R.string.hand_shoot_please_pick_address), Toast.LENGTH_SHORT).show();
            return;
        }
        detailData.setAddressDescribe(tvArea.getText().toString());
        // An empty detail field shows a toast and returns without setting a result.
        if (TextUtils.isEmpty(etAreaDetail.getText())) {
            Toast.makeText(this, getString(R.string.hand_shoot_please_input_address), Toast.LENGTH_SHORT).show();
            return;
        } else {
            detailData.setCustomDetailDescribe(etAreaDetail.getText().toString());
        }
        // Fall back to the codes of the address passed in when the picker left them empty
        if (addressEntiyFromSubmit != null) {
            // Each field is filled separately. For example, if the picker gives a province and a
            // city but no district code, only the district code is taken from the earlier address.
            if (TextUtils.isEmpty(detailData.getProvinceCode())) {
                detailData.setProvinceCode(addressEntiyFromSubmit.getProvinceCode());
            }
            if (TextUtils.isEmpty(detailData.getCityCode())) {
                detailData.setCityCode(addressEntiyFromSubmit.getCityCode());
            }
            if (TextUtils.isEmpty(detailData.getDistrictCode())) {
                detailData.setDistrictCode(addressEntiyFromSubmit.getDistrictCode());
            }
            if (TextUtils.isEmpty(detailData.getCityAddress())) {
                detailData.setCityAddress(addressEntiyFromSubmit.getCityAddress());
            }
        }
        // The result uses the same key that launch used for its input.
        intent.putExtra(BUNDLE_KEY_ADDRESSENITY, detailData);
        setResult(RESULT_OK, intent);
        finish();
    }

    private HandShootAddressDetailData generateAddress() {
        return pickerView.getAddressEntity();
    }

    /**
     * Taps outside the picker (rl_blank) close it. Tapping tv_area hides the soft keyboard before
     * showing the picker.
     */
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ic_close) {
            finish();
        } else if (viewId == R.id.tvSubmit) {
            feedBackAddress();
        } else if (viewId == R.id.rl_blank) {
            rlPickerViewContainer.setVisibility(View.GONE);
        } else if (viewId == R.id.tv_area) {
            KeyboardUtils.hideSoftInput(tvArea);
            rlPickerViewContainer.setVisibility(View.VISIBLE);
        }
    }

    // Drops the last typed characters once the text grows past limitNum
    public class EditChangedListener implements TextWatcher {
        /**
         * This is the text captured in beforeTextChanged; afterTextChanged compares its length
         * with limitNum.
         */
        public CharSequence temp;
        public int editStart;
        public int editEnd;
        public int limitNum;
        /**
         * Only type 1 reads the selection from etAreaDetail; other types leave editStart and
         * editEnd as they are, zero by default.
         */
        public int type;

        public EditChangedListener(int num, int type) {
            limitNum = num;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (type == 1) {
                editStart = etAreaDetail.getSelectionStart();
                editEnd = etAreaDetail.getSelectionEnd();
            }
            // Deletes from one character before the cursor to the end of the selection. For
            // example, with limit 200, typing a 201st character at the end leaves the cursor at
            // 201, so the range 200–201 is removed.
            if (temp.length() > limitNum) {
                s.delete(editStart - 1,
                        editEnd);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard on every exit path, both the close button and a successful submit.
        KeyboardUtils.hideSoftInput(etAreaDetail);
    }
}
