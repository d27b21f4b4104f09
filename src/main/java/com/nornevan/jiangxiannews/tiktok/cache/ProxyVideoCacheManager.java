package com.nornevan.jiangxiannews.tiktok.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

/**
 * 边播边缓存的本地代理（一个进程一个），缓存文件放在 cache/video-cache
 */
public class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sharedProxy;

    private ProxyVideoCacheManager() {
    }

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            // Built once, with the first caller's context.
            sharedProxy = new HttpProxyCacheServer.Builder(context).cacheDirectory(cacheDir(context)).build();
        }
        return sharedProxy;
    }

    /**
     * 删除所有缓存的视频文件
     *
     * @return 全部删除成功返回 true
     */
    public static boolean clearAllCache(Context context) {
        File[] files = cacheDir(context).listFiles();
        boolean cleared = true;
        // listFiles gives null when the directory does not exist. Then nothing is deleted and the
        // result is true.
        if (files != null) {
            for (File file : files) {
                // &= keeps going after a failed delete, so every file is tried, and any single
                // failure makes the result false.
                cleared &= file.delete();
            }
        }
        return cleared;
    }

    private static File cacheDir(Context context) {
        return new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }
}
