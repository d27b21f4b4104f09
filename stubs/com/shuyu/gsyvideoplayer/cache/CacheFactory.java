// Stand-in for GSYVideoPlayer's CacheFactory: makes the cache used when a player caches while playing, of the class
// last set (ProxyCacheManager until one is set).
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    private static Class<? extends ICacheManager> sCacheManager;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }

    public static ICacheManager getCacheManager() {
        Class<? extends ICacheManager> type = sCacheManager == null ? ProxyCacheManager.class : sCacheManager;
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make a " + type.getName(), e);
        }
    }
}
