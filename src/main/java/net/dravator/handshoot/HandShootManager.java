package net.dravator.handshoot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.log.Log;
import net.dravator.handshoot.app.login.Login;
import net.dravator.handshoot.app.utils.ImeiUtil;
import net.dravator.handshoot.core.ConfigManager;
import net.dravator.handshoot.core.HttpManager;
import net.dravator.handshoot.core.LicenseManager;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.core.WidgetsManager;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootInitData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootInitParam;
import net.dravator.handshoot.mvp.ui.activity.HandShootActivity;

/**
 * The SDK's entry for the host app.
 */
public class HandShootManager {

    /**
     * INSTANCE is created the first time Holder is used, which is the first getInstance call;
     * class initialisation runs it only once.
     */
    public static class Holder {
        public static HandShootManager INSTANCE = new HandShootManager();
    }

    private String strategyUrl;
    /** The application, kept for the calls that get no Context. */
    private Context context;

    /**
     * Only getInstance hands out the instance.
     */
    private HandShootManager() {
    }

    public static HandShootManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Activates the SDK for this device with the host's access id and signature. A granted licence
     * and lessee go to LicenseManager and the lessee's config is read; a refusal leaves both empty,
     * so member calls stay on the device.
     */
    public void initialize(Context context, String accessId, String signature) {
        // The application context, so this singleton never keeps an Activity.
        this.context = context.getApplicationContext();
        HandShootInitParam param = new HandShootInitParam();
        param.setAccessId(accessId);
        param.setSignature(signature);
        // The device id goes with the request as the duid.
        param.setDuid(ImeiUtil.getIMEI(context));
        // The request runs on an io thread and its result is handled on the main thread.
        HttpManager.getInstance().getRetrofit().create(HandShootService.class)
                .init(new HashMap<>(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HandShootInitData>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged; nothing retries and no licence is stored.
                        Log.i("init failed, %s", e.getMessage());
                    }

                    @Override
                    public void onNext(HSBaseResponse<HandShootInitData> response) {
                        // Both the success flag and the data are required. The config is loaded
                        // only after the licence data is stored, since it is the lessee's config.
                        if (response.isSuccess() && response.getData() != null) {
                            LicenseManager.getInstance().setInitData(response.getData());
                            ConfigManager.getInstance().loadConfig();
                            Log.i("init success, %s", response.getData().getShowName());
                        } else {
                            Log.i("init failed, %s", response.getMessage());
                        }
                    }
                });
    }

    /** Logs the SDK's HTTP traffic through the debug logger. */
    public void isDebug(boolean debug) {
        HttpManager.getInstance().setDebug(debug);
    }

    public void setDebugLogger(IHandShootLogger logger) {
        Log.setHandShootLogger(logger);
    }

    /** The host's login screen, opened when a HandShoot screen needs a member. */
    public void setLoginListener(IHandShootLoginListener listener) {
        Login.setLoginListener(listener);
    }

    /** Signs the host's member in to the SDK. */
    public void updateUserInfo(Context context, String userName, String userAvatar, String userId) {
        // Stored so that clearUserInfo, which gets no Context, can sign the member out later.
        this.context = context.getApplicationContext();
        UserManager.getInstance().login(context, userName, userAvatar, userId);
    }

    /** Signs the member out, once one was signed in. */
    public void clearUserInfo() {
        // Does nothing until initialize, updateUserInfo or openHome has stored a context.
        if (context != null) {
            UserManager.getInstance().logout(context);
        }
    }

    /** The host's page of the SDK's user strategy. */
    public void setStrategyUrl(String strategyUrl) {
        // getStrategyUrl returns null until this has been called.
        this.strategyUrl = strategyUrl;
    }

    public String getStrategyUrl() {
        return strategyUrl;
    }

    /** Opens the SDK's home, with the empty pages set up and the stored member signed in. */
    public void openHome(Context context) {
        this.context = context.getApplicationContext();
        // Widgets and the stored member are set up on every open, before the screen starts.
        WidgetsManager.initWidgets();
        UserManager.getInstance().init(context);
        Intent intent = new Intent(context, HandShootActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
