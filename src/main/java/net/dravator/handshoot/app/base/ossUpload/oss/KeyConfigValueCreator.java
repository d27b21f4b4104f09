package net.dravator.handshoot.app.base.ossUpload.oss;

/**
 * Derives a per-file setting such as bucket, object key or endpoint.
 */
public interface KeyConfigValueCreator {
    /**
     * 根据文件生成对应的参数值
     * @param localPath：文件本地路径
     * @return 参数的值
     */
    String valueCreate(String localPath);
}
