// Stand-in for the FloatWindow library's fork (com.yhao.floatwindow, not served): a built floating window.
package com.yhao.floatwindow.interfaces;

public interface BaseFloatWindow {
    void show();

    void hide();
}
