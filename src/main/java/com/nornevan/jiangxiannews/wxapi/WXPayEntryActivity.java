package com.nornevan.jiangxiannews.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * 微信支付相关回调页面
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
	
}
