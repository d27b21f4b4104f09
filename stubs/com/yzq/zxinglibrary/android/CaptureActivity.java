// Stand-in for yzq's zxing wrapper (com.yzq.zxinglibrary, not served): the QR scanner screen. There is no camera
// device here, so it shows a plain viewfinder and a back button and ends with RESULT_CANCELED (nothing scanned).
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        FrameLayout viewfinder = new FrameLayout(this);
        viewfinder.setBackgroundColor(Color.DKGRAY);
        TextView tip = new TextView(this);
        tip.setText("将二维码放入框内 (no camera)");
        tip.setTextColor(Color.WHITE);
        viewfinder.addView(tip, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewfinder.addView(back, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        setContentView(viewfinder);
    }
}
