// Stand-in for the FloatWindow library's fork (com.yhao.floatwindow, not served): the screen side a size or position
// is a fraction of.
package com.yhao.floatwindow.enums;

public enum EScreen {
    WIDTH, HEIGHT
}
