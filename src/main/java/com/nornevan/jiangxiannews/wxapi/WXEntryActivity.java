package com.nornevan.jiangxiannews.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * 微信登陆相关回调页面
 */
public class WXEntryActivity extends AbsWXCallbackActivity {
	
}
