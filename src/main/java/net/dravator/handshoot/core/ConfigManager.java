package net.dravator.handshoot.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.log.Log;
import net.dravator.handshoot.app.utils.OssHostUtils;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootConfigData;

/**
 * The lessee's switches, read from its static config file (CONFIG_JSON). Until the file has
 * been read every switch is off.
 */
public class ConfigManager {

    /**
     * Null until the first successful read; until then canComment is false.
     */
    public HandShootConfigData configData;

    public static class Holder {
        public static ConfigManager INSTANCE = new ConfigManager();
    }

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Reads the config of the current lessee; a failed read keeps the switches as they were.
     */
    public void loadConfig() {
        // Call after init has succeeded; before that the lessee id is empty.
        String url = OssHostUtils.getWholeJsonUrl(String.format(HandShootService.API.CONFIG_JSON,
                LicenseManager.getInstance().getLesseeId()));
        HttpManager.getInstance().getRetrofit().create(HandShootService.class)
                .getConfigData(url, System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleObserver<HandShootConfigData>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.i("config failed, %s", e.getMessage());
                    }

                    @Override
                    public void onNext(HandShootConfigData data) {
                        // Set on the main thread (observeOn). Each successful load replaces the
                        // whole data.
                        configData = data;
                    }
                });
    }

    /**
     * Members may comment only when the lessee switched client comments on (clientComment 1).
     */
    public boolean canComment() {
        return configData != null && configData.getClientComment() == 1;
    }
}
