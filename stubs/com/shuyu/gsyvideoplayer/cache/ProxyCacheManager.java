// Stand-in for GSYVideoPlayer's ProxyCacheManager: plays http(s) files through AndroidVideoCache's local proxy, one
// proxy per cache folder. Streams (m3u8 playlists, rtmp, rtsp) and local files are played as they are.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ProxyCacheManager implements ICacheManager {

    private static final Map<String, HttpProxyCacheServer> SERVERS = new HashMap<>();

    @Override
    public String cacheUrl(Context context, String url, File cachePath) {
        String lower = url == null ? "" : url.toLowerCase();
        if (!(lower.startsWith("http://") || lower.startsWith("https://")) || lower.contains(".m3u8")) {
            return url;
        }
        HttpProxyCacheServer server;
        synchronized (SERVERS) {
            String key = cachePath == null ? "" : cachePath.getAbsolutePath();
            server = SERVERS.get(key);
            if (server == null) {
                HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(context.getApplicationContext());
                if (cachePath != null) {
                    builder.cacheDirectory(cachePath);
                }
                server = builder.build();
                SERVERS.put(key, server);
            }
        }
        return server.getProxyUrl(url);
    }
}
