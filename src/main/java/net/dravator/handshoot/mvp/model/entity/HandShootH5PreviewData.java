/*
 * Media preview entry for a web page: a download URL, a cover image path and an int file kind.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootH5PreviewData {
//    url	String		下载地址字段名
    public String url;
//    coverImage	String		封面图路径
    public String coverImage;
//    fileType	int		（1=音频，2=视频）
    public int fileType;

    public String getCoverImage() {
        return coverImage;
    }

    /**
     * fileType is 0 until set, which is neither of the two kinds its note lists.
     */
    public int getFileType() {
        return fileType;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
