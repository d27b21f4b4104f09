/*
 * Lets the user draw on a picture in an IMGView set to doodle mode, choose the pen color from a
 * color radio group and step the drawing back or forward. The drawn bitmap is returned through
 * OnBitmapEditFinishListener. The picture is decoded from a URI in the fragment arguments or
 * supplied by setOriginalBitmap. Save reads the bitmap from the view, removes the fragment and
 * passes the bitmap to the listener; cancel removes the fragment and reports cancellation.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;
import com.lantavel.picture_edit.view.XyColorRadioGroup;

public class PictureDoodleFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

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
    private IMGView mPictureIv;

    /**
     * 底部编辑栏
     */
    private ImageButton mBottomSaveIb, mBottomCancelIb;
    private TextView mBottomTitleTv;

    private LinearLayout mBottomSaveOrCancelContainerLl;

    //toolbar相关的

    private XyColorRadioGroup mColorGroup;
    private ImageButton mMosaicBack, mMosaicForward;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // The checked id is ignored; the color is read from XyColorRadioGroup itself, so any
        // change of selection re-reads the current color.
        onColorChanged(mColorGroup.getCheckColor());
    }

    /**
     * Public so the pen color can also be set without a radio change; it needs mPictureIv, which
     * onDestroy clears.
     */
    public void onColorChanged(int checkColor) {
        mPictureIv.setPenColor(checkColor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_doodle, container, false);

        mBottomSaveOrCancelContainerLl = contentView.findViewById(R.id.bottom_container_save_cancel_ll);
        mPictureIv = contentView.findViewById(R.id.image_canvas);
        mBottomSaveIb = contentView.findViewById(R.id.ib_picture_edit_bottom_save);
        mBottomCancelIb = contentView.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mBottomTitleTv = contentView.findViewById(R.id.tv_title);


        mBottomTitleTv.setText(R.string.doodle_name);

        mBottomCancelIb.setOnClickListener(this);
        mBottomSaveIb.setOnClickListener(this);

        //颜色
        mColorGroup = contentView.findViewById(R.id.cg_colors);
        // Until the first change of selection, the pen keeps whatever color IMGView starts with.
        mColorGroup.setOnCheckedChangeListener(this);
        //回退
        mMosaicBack = contentView.findViewById(R.id.mosaic_back);
        mMosaicBack.setOnClickListener(this);
        mMosaicForward = contentView.findViewById(R.id.mosaic_forward);
        mMosaicForward.setOnClickListener(this);


        // The picture is loaded before doodle mode is queued below.
        initBitmap();

        // Deferred through post so that setMode runs on a later turn of the main thread, not
        // inside onCreateView.
        mPictureIv.post(
                new Runnable() {
                    @Override
                    public void run() {
                        mPictureIv.setMode(IMGMode.DOODLE);
                    }
                }
        );

        return contentView;
    }
    @Override
    public void onClick(View view) {
        if (view == mBottomSaveIb) {
            // There is no clip step here; the saved bitmap is whatever saveBitmap renders from the
            // view with its doodles.
            Bitmap bitmap = mPictureIv.saveBitmap();
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditFinish(bitmap);
        } else if (view == mBottomCancelIb) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        } else if (view == mMosaicBack) {
            // undoDoodle steps the drawing back and revertDoodle steps it forward again.
            mPictureIv.undoDoodle();
        } else if (view == mMosaicForward){
            mPictureIv.revertDoodle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
        }
        // Drops the view reference after recycling the bitmap, so onColorChanged and onClick must
        // not run after this.
        mPictureIv = null;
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
                mPictureIv.setImageBitmap(mCurrentBitmap);
            }
        }
    }

    public void setBitmapEditFinishListener(OnBitmapEditFinishListener bitmapEditFinishListener) {
        mBitmapEditFinishListener = bitmapEditFinishListener;
    }

    /**
     * Needs the view from onCreateView and ignores a null bitmap; undoDoodle runs once before the
     * new image is set.
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        this.mCurrentBitmap = bitmap;
        mPictureIv.undoDoodle();
        mPictureIv.setImageBitmap(mCurrentBitmap);
    }

}
