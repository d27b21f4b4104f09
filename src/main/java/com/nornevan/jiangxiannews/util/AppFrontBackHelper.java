package com.nornevan.jiangxiannews.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台切换监听：可见的Activity数从0变1为进入前台，从1变0为退到后台
 */
public class AppFrontBackHelper {

    private OnAppStatusListener mOnAppStatusListener;
    private int activityStartCount = 0;

    /**
     * listener must not be null, because the lifecycle callbacks call it without a check.
     */
    public void register(Application application, OnAppStatusListener listener) {
        mOnAppStatusListener = listener;
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            // Only the 0 to 1 step reports front. Moving between activities starts the next one
            // before stopping the previous, so the count stays above 0.
            if (activityStartCount == 1) {
                mOnAppStatusListener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // 注册时可能已有可见的Activity（未计数），计数不减到负数
            if (activityStartCount > 0) {
                activityStartCount--;
            }
            // A stop from an activity started before register still reports onBack once the count
            // is at 0.
            if (activityStartCount == 0) {
                mOnAppStatusListener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
