// Stand-in for the FloatWindow library's fork (com.yhao.floatwindow, not served): how the user may move the window.
package com.yhao.floatwindow.enums;

public enum EMoveType {
    /** Dragged freely; on release it slides to the nearer side of the screen. */
    SLIDE
}
