// Stand-in for DCloud's HTML5+ SDK: the screen WeChat returns to after a login or share. The stand-in runtime has
// no WeChat login/share feature to hand the result to, so the screen just closes.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
