/*
 * Source-only int codes for how media is obtained: taking a photo (1), recording video (2) or
 * picking from the album (3).
 */
package net.dravator.handshoot.mvp.model.entity.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HandShootCameraType {

    //拍照
    int IMAGE_CAPTURE = 1;
    //摄像
    int VIDEO_CAPTURE = 2;
    //相册选择
    int OPEN_ALBUM = 3;
}
