/*
 * Shows a picture in an IMGView switched to clip mode and lets the user crop it, rotate it, reset
 * the clip or pick a fixed aspect ratio from a bottom dialog. The clipped bitmap is returned
 * through OnBitmapEditFinishListener. The picture comes from a URI in the fragment arguments or
 * from setOriginalBitmap, and both paths feed mImgView.setImageBitmap. Save applies the clip,
 * reads the resulting bitmap and removes the fragment before notifying the listener; cancel
 * removes the fragment and reports cancellation.
 */
package com.lantavel.picture_edit.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;

public class PictureCropFragment extends Fragment implements View.OnClickListener {

    /**
     * 要编辑的图片
     */
    private Bitmap mCurrentBitmap;

    /**
     * bitmap编辑完成的监听器
     */
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    /**
     * 图片
     */
    private IMGView mImgView;


    private ImageView mBottomRotate, mBottomRatio;
    private ImageButton mBottomSaveIb, mBottomCancelIb;
    /**
     * The text view bound to mBottomReduceTv restores the clip through resetClip in onClick.
     */
    private TextView mBottomTitleTv, mBottomReduceTv;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_crop, container, false);
        mImgView = contentView.findViewById(R.id.image_canvas);
        mBottomSaveIb = contentView.findViewById(R.id.ib_picture_edit_bottom_save);
        mBottomCancelIb = contentView.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mBottomTitleTv = contentView.findViewById(R.id.tv_title);
        mBottomReduceTv = contentView.findViewById(R.id.ib_picture_crop_bottom_reduce);
        mBottomRotate = contentView.findViewById(R.id.ib_picture_crop_bottom_rotate);
        mBottomRatio = contentView.findViewById(R.id.ib_picture_crop_bottom_ratio);

        mBottomTitleTv.setText(R.string.crop_name);

        mBottomCancelIb.setOnClickListener(this);
        mBottomSaveIb.setOnClickListener(this);
        mBottomReduceTv.setOnClickListener(this);
        mBottomRotate.setOnClickListener(this);
        mBottomRatio.setOnClickListener(this);

        // The picture is loaded before the mode change below is queued, so clip mode starts with
        // the image already set.
        initBitmap();

        // Deferred through post so that setMode runs on a later turn of the main thread, once the
        // inflated view is attached, and not inside onCreateView.
        mImgView.post(
                new Runnable() {
                    @Override
                    public void run() {

                        mImgView.setMode(IMGMode.CLIP);
                    }
                }
        );

        return contentView;
    }

    @Override
    public void onClick(View view) {
        if (view == mBottomSaveIb) {
            // doClip must come before saveBitmap so that the pending clip frame is applied to the
            // saved result.
            mImgView.doClip();
            Bitmap bitmap = mImgView.saveBitmap();
            dismissFragment();
            // The listener must be set before save or cancel is tapped; the removal is committed
            // asynchronously, so the listener is called first.
            mBitmapEditFinishListener.bitmapEditFinish(bitmap);
        } else if (view == mBottomCancelIb) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        }else if (view == mBottomReduceTv){
            mImgView.resetClip();
        }else if (view == mBottomRotate){
            mImgView.doRotate();
        }else if (view == mBottomRatio){
            //设置裁剪的宽高比例
            showRatioSelectDialog();
        }
    }

    /**
     * Builds a new dialog on every tap. Each ratio button passes its shorter side divided by its
     * longer side to resetRation and then closes the dialog.
     */
    private void showRatioSelectDialog() {
        // 底部对话框
        Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog, null);
        bottomDialog.setContentView(contentView);
        contentView.findViewById(R.id.ratio_1_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImgView.resetRation(1.0f);
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.ratio_4_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0.75 is 3 divided by 4, matching the 4:3 button.
                mImgView.resetRation(0.75f);
                bottomDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.ratio_16_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0.5625 is 9 divided by 16, matching the 16:9 button.
                mImgView.resetRation(0.5625f);
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.ratio_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        // setContentView assigns these layout params, so this step must follow it. Widening them
        // to the display width makes the sheet span the screen, and BOTTOM gravity places it at
        // the lower edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap that was loaded or given to setOriginalBitmap, then drops the view
        // reference; no click handler may run after this.
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
        }
        mImgView = null;
    }


    private void dismissFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //移除本Fragment
        transaction.remove(this);
        //提交事务
        transaction.commit();
    }

    /**
     * 初始化bitmap
     */
    private void initBitmap() {
        Bundle bundle = getArguments();
        Uri uri = bundle.getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (uri != null) {
            Bitmap bitmap = BitmapUtils.convertUriToBitmap(getContext(), uri);
            if (bitmap != null) {
                this.mCurrentBitmap = bitmap;
                mImgView.setImageBitmap(mCurrentBitmap);
            }
        }
    }

    public void setBitmapEditFinishListener(OnBitmapEditFinishListener bitmapEditFinishListener) {
        mBitmapEditFinishListener = bitmapEditFinishListener;
    }

    /**
     * Needs mImgView from onCreateView and ignores a null bitmap; it replaces the image without
     * setting the mode again.
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        this.mCurrentBitmap = bitmap;
        mImgView.setImageBitmap(mCurrentBitmap);
    }
}
