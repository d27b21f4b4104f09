// Stand-in for CJT2325's CameraView (see JCameraView): the back button was pressed.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
