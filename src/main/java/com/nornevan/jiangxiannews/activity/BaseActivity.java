/*
 * Base class for the app's activities. onCreate applies window options, the status bar style and
 * orientation, inflates the layout from initLayout and binds views with ButterKnife. It then calls
 * initView and initData, in that order. Subclasses that want a title, full screen, translucent
 * bars or landscape must call the setters before super.onCreate, because the flags are read only
 * there. It also offers a lazily built loading dialog, the "info" preferences, a Gson instance,
 * toast and start-activity helpers, and it pins font scale to 1.
 */
package com.nornevan.jiangxiannews.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.StatusBarFontUtil;
import com.nornevan.jiangxiannews.util.ToastUtil;
import com.nornevan.jiangxiannews.view.MyLoading;

/**
 * Because it implements View.OnClickListener and is abstract, each concrete subclass must provide
 * onClick.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    /**
     * 公共加载框
     */
    private MyLoading loading;

    /**
     * 设置全屏
     */
    private boolean mAllowFullScreen = false;
    /**
     * 透明状态栏
     */
    private boolean isSetStatusBar = false;
    /**
     * 是否允许屏幕旋转
     */
    private boolean isAllowScreenRoate = true;
    /**
     * 是否显示标题
     */
    private boolean isShowTitle = false;
    /**
     * 缓存
     */
    private SharedPreferences sharedPreferences;

    /**
     * Gson转换对象
     */
    private Gson gson = null;

    /**
     * 关闭loading.
     *
     */
    public void closeLoading() {
        // Does nothing if the dialog was never created, so onDestroy can call it unconditionally.
        if (loading != null) {
            loading.dismiss();
        }
    }

    public Gson getGson() {
        // Built on demand if called before onCreate finishes; onCreate then replaces it with a
        // fresh instance at its last step.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Any system font scale other than 1 is reset to 1 on every call, so sp-sized text ignores
        // the user's font setting; for example, a setting of 1.3 becomes 1.
        if (config.fontScale != 1)
        {//非默认值
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 获取缓存数据对象
     *
     */
    public SharedPreferences getSP() {
        // Opens the same "info" file that onCreate assigns, so this also works before onCreate.
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public int getUid() {
        String key = "userId";
        int uid = 0;
        // Reads the field directly rather than through getSP, so it needs onCreate to have
        // assigned it; returns 0 when no userId is stored.
        uid = sharedPreferences.getInt(key, 0);
        return uid;
    }


    /**
     * 显示加载框.
     */
    public void loading() {
        // The dialog is created once and reused; it cannot be dismissed by back or by touching
        // outside, so only closeLoading or dismiss hides it.
        if (loading == null) {
            loading = new MyLoading(this);
            loading.createView(this, R.layout.dialog_progress_layout);
            loading.setCancelable(false);
            loading.setCanceledOnTouchOutside(false);
        }
        loading.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws, which
        // is why these options come first.
        if (!isShowTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        }
        if (mAllowFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isSetStatusBar) {
            // Below KitKat the translucent flags are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        StatusBarFontUtil.setStatusBarMode(this,  true,R.color.barWhite);
        setContentView(initLayout());
        // The flag defaults to true, so activities are portrait unless a subclass turns rotation
        // off, which gives landscape.
        if(!isAllowScreenRoate) {
            //不允许旋转时固定为横屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Assigned before initView and initData so that they, and getUid, can use it.
        sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        // Binding must follow setContentView so the views exist, and must come before initView and
        // initData.
        ButterKnife.bind(this);
        initView();
        initData();
        gson = new Gson();
    }

    /**
     * 是否设置透明状态栏
     *
     */
    public void setSteepStatusBar(boolean isSetBar) {
        this.isSetStatusBar = isSetBar;
    }

    /**
     * 设置标题可见
     *
     */
    public void setShowTitle(boolean bShow) {
        this.isShowTitle = bShow;
    }

    /**
     * 设置屏幕是否可以旋转
     *
     */
    public void setScreenRoate(boolean isCan) {
        this.isAllowScreenRoate = isCan;
    }

    /**
     * 设置全屏
     *
     */
    public void setAllowFullScreen(boolean isNot) {
        this.mAllowFullScreen = isNot;
    }



    /**
     * 销毁时关闭加载框
     *
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeLoading();
    }

    /**
     * 返回布局资源id.
     */
    protected abstract int initLayout();


    /********
     * 初始化View
     *********/
    public abstract void initView();

    /***
     * 初始化数据
     */
    public abstract void initData();


    /**
     * 弹出提示
     *
     */
    public void toast(String msg) {
        ToastUtil.show(this, msg);
    }

    public void startActivity(Class<?> next) {
        // Passes a null bundle, so no extras are added.
        startActivity(next, null);
    }

    /**
     * Ends in the framework startActivity(Intent) overload, not in these class-based helpers.
     */
    public void startActivity(Class<?> next, Bundle b) {
        Intent intent = new Intent();
        intent.setClass(this, next);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }

    /**
     * requestCode is passed through unchanged, so the result comes back to this activity's
     * onActivityResult with that code.
     */
    public void startActivityForResult(Class<?> next, Bundle b,
                                       int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, next);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivityIntent(Intent intent) {
        startActivity(intent);
    }
}
