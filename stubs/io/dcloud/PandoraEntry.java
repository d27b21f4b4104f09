// Stand-in for DCloud's HTML5+ SDK: the launcher screen; it hands the launch (extras, data) on to the main
// activity io.dcloud.PandoraEntryActivity.
package io.dcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PandoraEntry extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(getIntent());
        intent.setClass(this, PandoraEntryActivity.class);
        startActivity(intent);
    }
}
