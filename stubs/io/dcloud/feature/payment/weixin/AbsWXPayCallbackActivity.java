// Stand-in for DCloud's HTML5+ SDK: the screen WeChat returns to after a payment. The stand-in runtime has no
// WeChat payment feature to hand the result to, so the screen just closes.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
