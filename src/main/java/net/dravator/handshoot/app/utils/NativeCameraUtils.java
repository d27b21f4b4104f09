/*
 * Captures or picks media with PictureSelector and hands the result to the submit screen.
 * showCameraDialog offers three choices. Photo and video ask for runtime permissions before
 * opening the camera, and album opens the gallery directly. The camera and the gallery start for
 * result with request codes 909 and 188; the host's result callback passes these to
 * handleCameraResult. That method puts the selected LocalMedia list in a bundle and starts
 * HandShootSubmitActivity.
 */
package net.dravator.handshoot.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.luck.picture.lib.PictureSelector;
import com.nornevan.jiangxiannews.util.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.ui.activity.HandShootSubmitActivity;
import net.dravator.handshoot.mvp.ui.widgets.dialog.HandShootCameraDialog;

/**
 * 拍摄及相册选择工具类
 */
public class NativeCameraUtils {

    /**
     * Holds the most recently created dialog; each showCameraDialog call replaces it.
     */
    public static HandShootCameraDialog cameraDialog;

    /**
     * Results that are not RESULT_OK, or that carry any other request code, are ignored.
     */
    public static void handleCameraResult(int requestCode, int resultCode, Intent data, Context context, Bundle bundle) {
        if (resultCode == Activity.RESULT_OK) {
            // 909：拍摄返回，188：相册选择返回
            if (requestCode == 909 || requestCode == 188) {
                ArrayList<LocalMedia> pathList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (pathList != null && !pathList.isEmpty()) {
                    // A bundle from the caller is reused, so any extras it already holds reach the
                    // submit screen together with BUNDLE_SOURCE_PATH.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putParcelableArrayList("BUNDLE_SOURCE_PATH", pathList);
                    Intent intent = new Intent(context, HandShootSubmitActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    // An OK result with an empty selection shows a toast instead of navigating.
                    Toast.makeText(context, "请选择拍摄内容", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The fragment is preferred when given, so the result arrives in the fragment's callback. The
     * gallery shows both images and videos and allows up to 9 items but only 1 video, with no
     * camera entry in the grid.
     */
    public static void openAlbum(Activity activity, Fragment fragment) {
        (fragment != null ? PictureSelector.create(fragment) : PictureSelector.create(activity))
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isWithVideoImage(false)
                .maxVideoSelectNum(1)
                .selectionMode(2)// 多选 or 单选
                .isCamera(false)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isGif(true)// 是否显示gif图片
                .forResult(188);
    }

    /**
     * type decides what the camera records; videos run between 5 and 60 seconds, and compression
     * is turned on.
     */
    public static void openCamera(Activity activity, Fragment fragment, int type) {
        (fragment != null ? PictureSelector.create(fragment) : PictureSelector.create(activity))
                .openCamera(type)// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .imageEngine(GlideEngine.createGlideEngine())
                .videoMaxSecond(60)// 录视频大小限制时长
                .videoMinSecond(5)// 视频
                .recordVideoSecond(60)
                .compress(true)
                .forResult(909);
    }

    /**
     * Photos need camera and storage permissions, and any other type also needs audio recording;
     * the camera opens only when every requested permission is granted.
     */
    public static void requestPermission(Activity activity, Fragment fragment, int type) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        new RxPermissions(activity)
                .request(type == PictureMimeType.ofImage() ?
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        } : new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) isGranted -> {
                    // observeOn moves this callback to the main thread, so the toast and the
                    // camera launch happen on the UI thread.
                    if (isGranted) {
                        openCamera(activity, fragment, type);
                    } else {
                        Toast.makeText(activity, R.string.hand_shoot_camera_permission_tips, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public static void showCameraDialog(Activity activity, Fragment fragment, FragmentManager fragmentManager) {
        if (activity == null) {
            return;
        }
        cameraDialog = new HandShootCameraDialog();
        // Dialog choices 1, 2 and 3 map to photo, video and album; any other value does nothing.
        cameraDialog.setCameraListener(type -> {
            switch (type) {
                case 1:
                    requestPermission(activity, fragment, PictureMimeType.ofImage());
                    break;
                case 2:
                    requestPermission(activity, fragment, PictureMimeType.ofVideo());
                    break;
                case 3:
                    openAlbum(activity, fragment);
                    break;
            }
        });
        if (cameraDialog != null && !cameraDialog.isShowing()) {
            cameraDialog.show(fragmentManager);
        }
    }
}
