/*
 * Sets up process-wide services when the application starts. A Volley request queue and a static
 * self-reference are created on every launch, while the heavier SDK setup in init runs only when
 * the "isAgree" flag in the "info" preferences is true. init sets up push, crash reporting, the
 * HandShoot manager, FFmpeg logging, the video player factory, the image loader and the X5 web
 * environment. It also registers a foreground/background listener that saves logs whenever the app
 * goes to the background. Other code reaches the shared instance and queue through the static
 * getters, which return null until onCreate has run.
 */
package com.nornevan.jiangxiannews;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Environment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.nornevan.jiangxiannews.util.AppFrontBackHelper;
import com.nornevan.jiangxiannews.util.PostLog;

import io.dcloud.application.DCloudApplication;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import net.dravator.handshoot.HandShootManager;
import net.dravator.handshoot.IHandShootLogger;

public class MyApp extends DCloudApplication {

    /**
     * Set once when the class is initialized, not in onCreate; it is public and non-final, so
     * other code can overwrite it.
     */
    public static long OPENTIME = System.currentTimeMillis();
    private String TAG = "MyApp";
    private static MyApp appInstance;
    public static RequestQueue queue;
    private SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that getApplication returns this instance to any code run from init or
        // later.
        appInstance = this;
        // The queue is built on every launch regardless of consent, so getQueue is non-null after
        // onCreate even when init never ran.
        queue = Volley.newRequestQueue(getApplicationContext());

        sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        // With no stored "isAgree" value, or a false one, none of the SDK setup runs here; init is
        // public, so it can be called later once the flag is true.
        if (sharedPreferences.getBoolean("isAgree", false)) {
            init();
        }

    }

    public void init() {
        // 个推初始化
        PushManager.getInstance().initialize(this.getApplicationContext());

        //Crash 收集
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //灵犀
        initHandShoot();
        //ffmpeg
        RxFFmpegInvoke.getInstance().setDebug(false);
        //视频插件
        initVideoView();
        //图片加载
        initUIL();
        //上报日志注册
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {


            }

            // The entry activity's log is saved first, but only if that static context is set;
            // PostLog then persists its last log either way.
            @Override
            public void onBack() {
                if (MyPandoraEntryActivity.context != null) {
                    MyPandoraEntryActivity.context.backSaveLog();
                }
                PostLog.getInstance().saveLastLog();

            }
        });
        //腾讯sdk
        QbSdk.setDownloadWithoutWifi(true);
        // These options go to initTbsSettings before initX5Environment, so the web core starts
        // with them applied.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // Both callbacks are empty, so the outcome of the web core initialization is not observed
        // here.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        });

    }

    /**
     * 设置灵犀视频
     */
    private void initHandShoot() {

        //设置灵犀工作环境 模式
        HandShootManager.getInstance().isDebug(true);

        //打印日志配置
        HandShootManager.getInstance().setDebugLogger(new IHandShootLogger() {
            @Override
            public void log(String msg) {

            }
        });

        HandShootManager.getInstance().setStrategyUrl("https://xhs-qmpai-prod-oss.xinhuaskl.com/APP/gz.html");
    }

    /**
     * 视频插件初始化
     */
    private void initVideoView() {
        // Every video view created after this call uses the Ijk player and may play over a mobile
        // network.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder().setPlayerFactory(IjkPlayerFactory.create()).setPlayOnMobileNetwork(true).build());
    }

    /**
     * 图片缓存初始化
     */
    private void initUIL() {
        //定义缓存路径
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "imagCache");

        // 50 * 1024 * 1024 = 52,428,800 bytes and 100 files; the LruDiskCache below gets the same
        // two limits, so the disk cache in effect has matching limits whichever one is used.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this)
                .memoryCache(new WeakMemoryCache())
                .threadPoolSize(3)
                .memoryCacheSizePercentage(12)
                .diskCacheSize(50 * 1024 * 1024) // 50 Mib
                .diskCacheFileCount(100)  // 缓存的文件数量
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator());//用URI的hashCode命名缓存文件
        try {
            // The null second argument means no reserve directory for when cacheDir cannot be
            // used.
            builder.diskCache(new LruDiskCache(cacheDir, null, new HashCodeFileNameGenerator(), 50 * 1024 * 1024, 100));// 自定义缓存路径
        } catch (IOException e) {
            // 自定义路径不可用时使用默认缓存目录
        }
        ImageLoaderConfiguration config = builder.build();

        // ImageLoader has to be initialized before any image is displayed through it.
        ImageLoader.getInstance().init(config);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    /**
     * Returns null before onCreate has assigned appInstance.
     */
    public static MyApp getApplication() {
        return appInstance;
    }

    public static RequestQueue getQueue() {
        return queue;
    }
}
