// Stand-in for GSYVideoPlayer's GSYVideoType: the global choice of render view (0 TextureView, 1 SurfaceView,
// 2 GL view). Nothing in the project changes it, so it stays at the TextureView.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int sRenderType = 0;

    public static int getRenderType() {
        return sRenderType;
    }
}
