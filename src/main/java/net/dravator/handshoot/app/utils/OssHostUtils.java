/*
 * Chooses the OSS base host from HttpManager's debug flag and puts it in front of relative paths.
 */
package net.dravator.handshoot.app.utils;

import net.dravator.handshoot.core.HttpManager;

/**
 * oss相关的工具类
 */
public class OssHostUtils {
    /**
     * 区分正式生产环境和测试环境
     */
    public static String getOssHost() {
        String host;
        if (HttpManager.getInstance().isDebug()) {
            host = "https://oss-test.example";
        } else {
            host = "https://oss-prod.example";
        }
        return host;
    }

    /**
     *
     * @param url
     *        拼接SaSS地址
     */
    public static String getWholeJsonUrl(String url) {
        return String.format("%s%s", getOssHost(), url);
    }
}
