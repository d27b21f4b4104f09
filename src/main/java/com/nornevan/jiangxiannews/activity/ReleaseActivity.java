/*
 * Collects a contributor's name, mobile number and optional address, and submits them with article
 * fields from the launch intent to create or update a contribution on the server. initData reads
 * the intent extras, initView enables the submit button only while name and mobile are both
 * filled, and saveManuscript posts the JSON. On success the form panel gives way to a success
 * panel, and referenceWeb asks a web page to refresh by running its dropdown() script.
 */
package com.nornevan.jiangxiannews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.NetworkUtil;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseActivity extends BaseActivity {

    ImageView ivBack;
    EditText nameEt;
    EditText mobileEt;
    EditText addressEt;
    TextView releaseTv;
    LinearLayout releaseLayout;
    LinearLayout releaseSuccessLayout;
    TextView home;
    TextView againTv;

    RelativeLayout linearLayout;
    TextView nameTips;
    TextView mobileTips;
    TextView addressTips;
    private String articleId;
    private String userId;
    private String title;
    private String htmlContent;
    private String reference;
    private String pagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_release;
    }

    @Override
    public void initView() {
        // Each watcher checks its own field's new text s together with the other field's current
        // text, so the button is enabled only when both are non-empty; the address is never
        // checked.
        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(nameEt.getText())) {
                    releaseTv.setEnabled(true);
                } else {
                    releaseTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mobileEt.getText())) {
                    releaseTv.setEnabled(true);
                } else {
                    releaseTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        // A missing extra leaves its field null; a null articleId later selects the create
        // endpoint, and a null pagePath sends referenceWeb to the home page.
        Intent intent = getIntent();
        articleId = intent.getStringExtra("articleId");
        title = intent.getStringExtra("title");
        htmlContent = intent.getStringExtra("htmlContent");
        reference = intent.getStringExtra("reference");
        userId = intent.getStringExtra("userId");
        pagePath = intent.getStringExtra("pagePath");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_tv:

                saveManuscript();
                break;
            case R.id.iv_back:
                // Back refreshes the web page and reports RESULT_OK only after a successful save,
                // when the form is hidden and the success panel shows; otherwise it just closes.
                if (releaseLayout.getVisibility() == View.GONE && releaseSuccessLayout.getVisibility() == View.VISIBLE) {
                    //通知上个页面刷新
                    referenceWeb();
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.again_tv:
                // Sends an empty articleId so EditActivity starts a new contribution, and keeps
                // the same userId and pagePath; the extra is a JSON string.
                Intent intent = new Intent(this, EditActivity.class);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("articleId", "");
                    jsonObject.put("userId", userId);
                    jsonObject.put("pagePath", pagePath);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("data", jsonObject.toString());
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.home:
                //通知上个页面刷新
                referenceWeb();
                setResult(RESULT_OK);
                finish();
                break;
            default:
        }
    }


    private void saveManuscript() {
        // These checks repeat the button-enable rule; each empty field shows a toast and returns
        // before loading starts.
        if (TextUtils.isEmpty(nameEt.getText())) {
            toast("请输入名字");
            return;
        }

        if (TextUtils.isEmpty(mobileEt.getText())) {
            toast("请输入手机号码");
            return;
        }

        loading();
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            // An empty or null articleId creates a new contribution; otherwise the update endpoint
            // is used and the id is sent to name the record.
            if (TextUtils.isEmpty(articleId)) {
                url = "http://news-api.example:9001/appContribution/createContribution";
            } else {
                url = "http://news-api.example:9001/appContribution/updateContribution";
                jsonObject.put("id", articleId);
            }
            jsonObject.put("title", title);
            jsonObject.put("htmlContent", htmlContent);
            jsonObject.put("reference", reference);
            // coverType, status and commitStatus are fixed string values, and appInfoId comes from
            // a string resource.
            jsonObject.put("coverType", "0");
            jsonObject.put("status", "0");
            jsonObject.put("commitStatus", "1");
            jsonObject.put("appInfoId", getString(R.string.app_info_id));
            jsonObject.put("contactPerson", nameEt.getText().toString());
            jsonObject.put("contactMobile", mobileEt.getText().toString());
            jsonObject.put("contactAddress", addressEt.getText().toString());
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkUtil.getInstance().postJson(url, jsonObject, new NetworkUtil.RequestResponse() {
            @Override
            public void error(String message) {
                Log.d("helper", "save failure= " + message);
                // Both callbacks close the loading indicator first, so it is dismissed whatever
                // the outcome.
                closeLoading();
                Toast.makeText(ReleaseActivity.this, "保存稿件失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void success(String response) {
                Log.d("helper", "save success= " + response);
                closeLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    // Success requires errorCode equal to "0"; any other value shows the failure
                    // toast, and a missing key or a non-JSON body throws JSONException, which
                    // shows the same toast.
                    if (object.getString("errorCode").equals("0")) {
                        releaseLayout.setVisibility(View.GONE);
                        releaseSuccessLayout.setVisibility(View.VISIBLE);
                        referenceWeb();
                    } else {
                        Toast.makeText(ReleaseActivity.this, "保存稿件失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ReleaseActivity.this, "保存稿件失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    public void referenceWeb() {
        // With a pagePath, the first open IWebview whose full URL contains it runs dropdown() and
        // the search stops; if none matches, nothing refreshes and the home page is not tried.
        if (!TextUtils.isEmpty(pagePath)) {
            List<IWebview> iWebviews = SDK.obtainAllIWebview();
            for (IWebview iWebview : iWebviews) {
                if (iWebview.obtainFullUrl().contains(pagePath)) {
                    iWebview.executeScript("javascript:dropdown()");
                    break;
                }
            }
            return;
        }
        //主页
        MyPandoraEntryActivity context = MyPandoraEntryActivity.context;
        if (context != null && context.getWebView() != null) {
            context.getWebView().evaluateJavascript("dropdown()", null);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
