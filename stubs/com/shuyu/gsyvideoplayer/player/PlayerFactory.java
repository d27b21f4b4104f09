// Stand-in for GSYVideoPlayer's PlayerFactory: makes the decoder GSYVideoManager plays with, of the class last set
// (SystemPlayerManager until one is set).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        Class<? extends IPlayerManager> type = sPlayManager == null ? SystemPlayerManager.class : sPlayManager;
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make a " + type.getName(), e);
        }
    }
}
