// Stand-in for DCloud's HTML5+ SDK: the window that holds a web view; it knows its web app.
package io.dcloud.common.DHInterface;

public interface IFrameView {
    IApp obtainApp();
}
