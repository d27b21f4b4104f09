// Stand-in for CJT2325's CameraView (see JCameraView): recording failed, or the microphone may not be used.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
