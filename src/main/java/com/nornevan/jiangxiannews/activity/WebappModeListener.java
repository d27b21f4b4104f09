/*
 * Listens to DCloud core and app lifecycle events for an activity that hosts a web app inside
 * rootView. When the core is ready, it initialises the SDK, requests all features and configures
 * the image loader for the activity. When initialisation ends, it registers an app status listener
 * whose onStop removes the app's main view from rootView. No custom splash view is created, and
 * closing the splash removes splashView from the root.
 */
package com.nornevan.jiangxiannews.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.util.ImageLoaderUtil;
import io.dcloud.feature.internal.sdk.SDK;

/**
 * 实现DCloud引擎初始化监听
 */
class WebappModeListener implements ICore.ICoreStatusListener,IOnCreateSplashView {
	Activity activity;
	// 开屏页View
	View splashView=null;
	ViewGroup rootView;
	IApp app=null;
	public WebappModeListener(Activity activity, ViewGroup rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}
	@Override
	public void onCloseSplash() {
		rootView.removeView(splashView);
	}
	@Override
	public Object onCreateSplash(Context context) {
		return null;
	}
	@Override
	public void onCoreInitEnd(ICore core) {
		app.setIAppStatusListener(new IApp.IAppStatusListener() {
			@Override
			public void onStart() {
			}
			@Override
			public String onStoped(boolean flag, String value) {
				return null;
			}
			@Override
			public void onPause(IApp oldApp, IApp newApp) {
			}
			@Override
			public boolean onStop() {
				rootView.removeView(app.obtainWebAppRootView().obtainMainView());
				return false;
			}
		});
	}
	@Override
	public void onCoreReady(ICore core) {
		SDK.initSDK(core);
		SDK.requestAllFeature();
		//以下为ImageLoaderL定制化配置。
		ImageLoaderUtil.initImageLoaderL(activity);
	}
	@Override
	public boolean onCoreStop() {
		return false;
	}
	
}
