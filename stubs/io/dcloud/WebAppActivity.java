// Stand-in for DCloud's HTML5+ SDK: the host of a "stream app"; it hosts the web app like the main activity.
package io.dcloud;

public class WebAppActivity extends PandoraEntryActivity {
}
