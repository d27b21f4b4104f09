// Stand-in for DCloud's HTML5+ SDK: the runtime's base Application (MyApp extends it). Nothing to set up here.
package io.dcloud.application;

import android.app.Application;

public class DCloudApplication extends Application {
}
