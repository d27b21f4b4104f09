/*
 * Switches a bound target between no-data, error, no-network, loading and success pages by driving
 * a LoadService. Page callbacks live in two maps keyed by the EMPTY_STATUS_* constants. The static
 * beforehandCallbackHashMap is filled app-wide through BeforehandPageCallbackConfig and pushed
 * into LoadSir by applyConfig. A per-instance map is filled through Builder, and build merges the
 * global entries into it before registering the target. Each show method looks up the callback for
 * its status, trying the per-instance map first and then the global one, and passes that
 * callback's class to the LoadService. The overloads taking an image id or text first install a
 * Transport that fills the page's views.
 */
package net.dravator.handshoot.app.base.empty.emptyViewHelp;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.empty.callback.Callback;
import net.dravator.handshoot.app.base.empty.callback.SuccessCallback;
import net.dravator.handshoot.app.base.empty.core.LoadLayout;
import net.dravator.handshoot.app.base.empty.core.LoadService;
import net.dravator.handshoot.app.base.empty.core.LoadSir;
import net.dravator.handshoot.app.base.empty.core.Transport;

public class EmptyLoad implements EmptyLoadEngine {
    public LoadService mLoadService;
    /**
     * Static and shared by every EmptyLoad and by BeforehandPageCallbackConfig. Builder.build
     * merges it into each new instance's map, and every show method falls back to it. Build copies
     * only the entries present when build runs.
     */
    public static Map<Integer, Callback> beforehandCallbackHashMap = new HashMap<>();
    /**
     * Stays null when the instance came from the no-callback path of build, so every status lookup
     * then goes to the static map.
     */
    public HashMap<Integer, Callback> mCallbackHashMap;

    /**
     * Used only when Builder registered no page callbacks of its own, so mCallbackHashMap is left
     * null.
     */
    private EmptyLoad(LoadService loadService) {
        this.mLoadService = loadService;
    }

    private EmptyLoad(LoadService loadService, HashMap<Integer, Callback> callbackHashMap) {
        this.mLoadService = loadService;
        this.mCallbackHashMap = callbackHashMap;
    }

    /**
     * Returns null when no LoadService was registered, so callers must check the result.
     */
    public LoadLayout getLoadLayout() {
        if (mLoadService != null) {
            return mLoadService.getLoadLayout();
        }
        return null;
    }

    public LoadService getLoadService() {
        return mLoadService;
    }

    public static BeforehandPageCallbackConfig beginBeforehandConfig() {
        return new BeforehandPageCallbackConfig();
    }

    public static Builder startBuilder() {
        return new Builder();
    }

    /**
     * Forwards to LoadService.setCallBack and does nothing when there is no service. The interface
     * asks that the callback class be registered before this is called.
     */
    @Override
    public void setCallBackEvent(Class<? extends Callback> clazz, Transport transport) {
        if (mLoadService != null) {
            mLoadService.setCallBack(clazz, transport);
        }
    }

    /**
     * A per-instance entry wins only when it is non-null; otherwise the global entry is used. If
     * neither map has a callback for the status, or there is no service, nothing is shown and no
     * error is raised. Only the callback's class reaches the LoadService.
     */
    @Override
    public void showDataEmpty() {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_NO_DATA) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_NO_DATA);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_NO_DATA);
        }

        if (callback != null) {
            if (mLoadService != null) {
                mLoadService.showCallback(callback.getClass());
            }
        }

    }

    @Override
    public void showLoadError() {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_ERROR) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_ERROR);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_ERROR);
        }
        if (callback != null) {
            if (mLoadService != null) {
                mLoadService.showCallback(callback.getClass());
            }
        }
    }

    @Override
    public void showLoading() {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_LOADING) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_LOADING);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_LOADING);
        }
        if (callback != null) {
            if (mLoadService != null) {
                mLoadService.showCallback(callback.getClass());
            }
        }
    }

    @Override
    public void showNoNetWork() {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK);
        }
        if (callback != null) {
            if (mLoadService != null) {
                mLoadService.showCallback(callback.getClass());
            }
        }
    }

    /**
     * Unlike the other pages, success consults neither map and goes straight to the LoadService.
     */
    @Override
    public void showSuccess() {
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }


    /**
     * @param rid 展示无数据的资源Id和其他 view 赋值
     */
    @Override
    public void showDataEmpty(int rid, String cont) {
        // Same lookup order as showDataEmpty(): the per-instance map first, then the static map.
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_NO_DATA) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_NO_DATA);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_NO_DATA);
        }
        if (callback != null) {
            if (mLoadService != null) {
                // The Transport is set on the callback class before showCallback is called, and it
                // fills the no-data page's image and text views.
                mLoadService.setCallBack(callback.getClass(), (context, view) -> {
                    ImageView resIdView = view.findViewById(R.id.ivEmptyNoData);
                    TextView txtView = view.findViewById(R.id.tvEmptyNoData);
                    // A value of -1 means "leave the image alone". The String-only overload passes
                    // it, so showDataEmpty("Nothing here") becomes showDataEmpty(-1, "Nothing
                    // here") and only the text changes.
                    if (resIdView != null && rid != -1) {
                        resIdView.setImageResource(rid);
                    }
                    // A null text leaves the view's current text unchanged. The int-only overload
                    // passes null, so showDataEmpty(rid) changes only the image.
                    if (txtView != null && cont != null) {
                        txtView.setText(cont);
                    }
                });
                mLoadService.showCallback(callback.getClass());
            }
        }
    }

    /**
     * @param rid 展示错误的资源Id和其他 view 赋值
     */
    @Override
    public void showLoadError(int rid, String cont) {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_ERROR) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_ERROR);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_ERROR);
        }
        if (callback != null) {
            if (mLoadService != null) {
                // Same pattern as the no-data variant, but it targets the error page's
                // ivEmptyError and tvEmptyError views.
                mLoadService.setCallBack(callback.getClass(), (context, view) -> {
                    ImageView resIdView = view.findViewById(R.id.ivEmptyError);
                    TextView txtView = view.findViewById(R.id.tvEmptyError);
                    if (resIdView != null && rid != -1) {
                        resIdView.setImageResource(rid);
                    }
                    if (txtView != null && cont != null) {
                        txtView.setText(cont);
                    }
                });
                mLoadService.showCallback(callback.getClass());
            }
        }
    }

    /**
     * @param tip 展示正在加载中的文字
     */
    @Override
    public void showLoading(String tip) {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_LOADING) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_LOADING);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_LOADING);
        }
        if (callback != null) {
            if (mLoadService != null) {
                // The loading page has only a text view, so there is no image id to apply. A null
                // tip leaves the existing text in place.
                mLoadService.setCallBack(callback.getClass(), (context, view) -> {
                    TextView txtView = view.findViewById(R.id.tvEmptyLoading);
                    if (txtView != null && tip != null) {
                        txtView.setText(tip);
                    }
                });
                mLoadService.showCallback(callback.getClass());
            }
        }
    }

    /**
     * @param rid 展示无可用网络的资源Id和其他 view 赋值
     */
    @Override
    public void showNoNetWork(int rid, String cont) {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK);
        }
        if (callback != null) {
            if (mLoadService != null) {
                // Same pattern for the no-network page, using the ivEmptyNoNetWork and
                // tvEmptyNoNetWork views. A rid of -1 or a null text skips that view.
                mLoadService.setCallBack(callback.getClass(), (context, view) -> {
                    ImageView resIdView = view.findViewById(R.id.ivEmptyNoNetWork);
                    TextView txtView = view.findViewById(R.id.tvEmptyNoNetWork);
                    if (resIdView != null && rid != -1) {
                        resIdView.setImageResource(rid);
                    }
                    if (txtView != null && cont != null) {
                        txtView.setText(cont);
                    }
                });
                mLoadService.showCallback(callback.getClass());
            }
        }
    }

    /**
     * @param rid 展示无数据的资源Id
     */
    @Override
    public void showDataEmpty(int rid) {
        // Passes null text, so only the image is replaced.
        showDataEmpty(rid, null);
    }

    @Override
    public void showNoNetWork(int rid) {
        showNoNetWork(rid, null);
    }

    @Override
    public void showLoadError(int rid) {
        showLoadError(rid, null);
    }

    /**
     * @param cont 展示无数据信息
     */
    @Override
    public void showDataEmpty(String cont) {
        // Passes -1, so only the text is replaced and the image stays as laid out.
        showDataEmpty(-1, cont);
    }

    @Override
    public void showLoadError(String cont) {
        showLoadError(-1, cont);
    }

    @Override
    public void showNoNetWork(String cont) {
        showNoNetWork(-1, cont);
    }

    /**
     * Collects one target's page callbacks, default page and reload listener. Nothing is
     * registered until build is called.
     */
    public static class Builder {
        public HashMap<Integer, Callback> callbackHashMap = new HashMap<>();
        public Callback.OnReloadListener onReloadListener;
        public Object target;
        /**
         * Status whose page is shown first. SUCCESS selects SuccessCallback in build.
         */
        public int defultShowPageStatus = EMPTY_STATUS_SUCCESS;//默认显示什么页面

        /**
         * The object handed to register in build. The kinds of target accepted are decided by
         * LoadSir.
         */
        public Builder bindTarget(Object targetContext) {
            target = targetContext;
            return this;
        }

        /**
         * Uses HashMap.put, so registering the same status twice keeps only the later callback.
         */
        public Builder registerNoDataPageCallback(Callback callback) {
            this.callbackHashMap.put(EMPTY_STATUS_NO_DATA, callback);
            return this;
        }

        public Builder registerErrorPageCallback(Callback callback) {
            this.callbackHashMap.put(EMPTY_STATUS_ERROR, callback);
            return this;
        }

        public Builder registerLoadingPageCallback(Callback callback) {
            this.callbackHashMap.put(EMPTY_STATUS_LOADING, callback);
            return this;
        }

        public Builder registerNoNetWorkPageCallback(Callback callback) {
            this.callbackHashMap.put(EMPTY_STATUS_NO_NETWORK, callback);
            return this;
        }

        public Builder defultShowStatus(int emptyStatus) {
            this.defultShowPageStatus = emptyStatus;
            return this;
        }

        public Builder registerReloadListener(Callback.OnReloadListener onReloadListener) {
            this.onReloadListener = onReloadListener;
            return this;
        }

        /**
         * Builds the instance in one of two ways. With its own callbacks, it creates a fresh
         * LoadSir from the merged map. With none, it registers on LoadSir.getDefault().
         */
        public EmptyLoad build() {
            // When nothing was registered on this builder, defultShowPageStatus plays no part and
            // the instance keeps no map of its own.
            if (callbackHashMap.size() > 0) {
                //合并已经注册的缺省页面
                Set<Integer> keys = beforehandCallbackHashMap.keySet();
                // Fills only the statuses this builder lacks, so builder entries take precedence.
                // For example, if the builder has NO_DATA and the global map has NO_DATA and
                // ERROR, the result holds the builder's NO_DATA and the global ERROR.
                for (Integer key : keys) {
                    if (!callbackHashMap.containsKey(key)) {
                        callbackHashMap.put(key, beforehandCallbackHashMap.get(key));
                    }
                }

                LoadSir.Builder builder = new LoadSir.Builder();
                if (callbackHashMap != null) {
                    Collection<Callback> callbacks = callbackHashMap.values();
                    if (callbacks != null && callbacks.size() > 0) {
                        for (Callback callback : callbacks) {
                            builder.addCallback(callback);
                        }
                    }
                }
                // SUCCESS is not a key in either map, so it maps straight to SuccessCallback.
                if (defultShowPageStatus == EMPTY_STATUS_SUCCESS) {
                    builder.setDefaultCallback(SuccessCallback.class);
                } else {
                    // Resolves the default page in this order: this builder's merged map, then the
                    // static map, then SuccessCallback. For example,
                    // defultShowStatus(EMPTY_STATUS_LOADING) with no loading callback anywhere
                    // starts on the success page.
                    builder.setDefaultCallback(callbackHashMap.get(defultShowPageStatus) != null ? callbackHashMap.get(defultShowPageStatus).getClass() : (beforehandCallbackHashMap.get(defultShowPageStatus) != null ? beforehandCallbackHashMap.get(defultShowPageStatus).getClass() : SuccessCallback.class));
                }

                // A new LoadSir is built on every call and registered with the target and reload
                // listener. The merged map is kept so later show calls look up the same callbacks.
                LoadService loadService = builder.build().register(target, this.onReloadListener);
                return new EmptyLoad(loadService, callbackHashMap);
            } else {
                LoadService loadService = LoadSir.getDefault().register(target, this.onReloadListener);
                return new EmptyLoad(loadService);
            }
        }
    }

    /**
     * Its register methods write straight into the static map. They therefore affect show
     * fallbacks and later build merges even before applyConfig runs.
     */
    public static class BeforehandPageCallbackConfig {
        /**
         * An instance field, so this default status is used only by this object's applyConfig.
         */
        public int defultShowPageStatus = EMPTY_STATUS_SUCCESS;//默认显示什么页面

        public BeforehandPageCallbackConfig registerNoDataPageCallback(Callback callback) {
            beforehandCallbackHashMap.put(EMPTY_STATUS_NO_DATA, callback);
            return this;
        }

        public BeforehandPageCallbackConfig registerErrorPageCallback(Callback callback) {
            beforehandCallbackHashMap.put(EMPTY_STATUS_ERROR, callback);
            return this;
        }

        public BeforehandPageCallbackConfig registerLoadingPageCallback(Callback callback) {
            beforehandCallbackHashMap.put(EMPTY_STATUS_LOADING, callback);
            return this;
        }

        public BeforehandPageCallbackConfig registerNoNetWorkPageCallback(Callback callback) {
            beforehandCallbackHashMap.put(EMPTY_STATUS_NO_NETWORK, callback);
            return this;
        }

        public BeforehandPageCallbackConfig defultShowStatus(int emptyStatus) {
            this.defultShowPageStatus = emptyStatus;
            return this;
        }

        /**
         * Pushes every global callback into the LoadSir builder from beginBuilder, picks a default
         * and commits.
         */
        public void applyConfig() {
            LoadSir.Builder builder = LoadSir.beginBuilder();
            if (beforehandCallbackHashMap != null) {
                Collection<Callback> callbacks = beforehandCallbackHashMap.values();
                // With no global callbacks it returns early, so commit is not reached and no
                // default is set.
                if (callbacks == null || callbacks.size() == 0) {
                    return;
                }
                for (Callback callback : callbacks) {
                    builder.addCallback(callback);
                }
            }
            // SUCCESS selects SuccessCallback. Any other status sets a default only when the
            // static map holds a callback for it. Otherwise no default callback is set here before
            // commit.
            if (this.defultShowPageStatus == EMPTY_STATUS_SUCCESS) {
                builder.setDefaultCallback(SuccessCallback.class);
            } else {
                if (beforehandCallbackHashMap != null && beforehandCallbackHashMap.get(this.defultShowPageStatus) != null) {
                    builder.setDefaultCallback(beforehandCallbackHashMap.get(this.defultShowPageStatus).getClass());
                }
            }
            builder.commit();
        }
    }

}
