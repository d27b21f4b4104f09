/*
 * Lets the user change the brightness, saturation or contrast of one picture with a single shared
 * seek bar, then returns the result through OnBitmapEditFinishListener. The picture is decoded
 * from a URI in the fragment arguments, or replaced later by setOriginalBitmap. Entering INIT_TYPE
 * hands the picture to a PhotoEnhance instance. Tapping a type label makes that type current and
 * restores its last stored progress. Each progress change then updates that setting in
 * PhotoEnhance and replaces mBitmap with its output, which is shown and, on save, passed to the
 * listener.
 */
package com.lantavel.picture_edit.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.PhotoEnhance;

/**
 * 图像调节
 */
public class PictureAdjustFragment extends Fragment implements View.OnClickListener {


    /**
     * 要编辑的图片
     */
    private Bitmap mBitmap;

    /**
     * bitmap编辑完成的监听器
     */
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    /**
     * 图片
     */
    private ImageView mPictureIv;

    /**
     * 底部编辑栏
     */
    private ImageButton mSaveIb, mCancelIb;
    private TextView mTitleTv;
    /**
     * Filled lazily in setAllButtonStatus: index 0 holds the gray color for unselected labels, and
     * index 1 holds the color for the selected label.
     */
    private int[] mTextColorArrs;

    /**
     * 调节中间的seek bar
     */
    private LinearLayout mSeekBarLl;
    /**
     * Shared by all three adjustment types; mCurrentType at the moment of a change decides which
     * setting the change goes to.
     */
    private SeekBar mSeekBar;

    /**
     * 当前调节的类型
     */
    private int mCurrentType = -1;
    /**
     * mCurrentType starts at -1, which matches none of these constants, until onCreateView
     * switches to INIT_TYPE; in both INIT_TYPE and -1 a seek bar change adjusts nothing.
     */
    private static final int INIT_TYPE = 0;
    private static final int BRIGHTNESS_TYPE = 1;
    private static final int SATURATION_TYPE = 2;
    private static final int CONTRAST_TYPE = 3;
    private TextView mBrightnessTv, mContrastTv, mSaturationTv;


    /**
     * Created on the first switch to INIT_TYPE and rebound to mBitmap on every later switch, so it
     * exists before any adjustment type can be chosen.
     */
    private PhotoEnhance mPhotoEnhance;

    /**
     * Starting progress for all three types; the INIT_TYPE reset writes it to the seek bar and to
     * each stored progress.
     */
    public final int DEFAULT_PROGRESS = 127;


    /**
     * 亮度,饱和度,对比度的seek bar progress
     */
    private int mBProgress;
    /**
     * These are updated only in onStopTrackingTouch, so a dragged value is remembered once the
     * touch ends; onClick reads them back when a type is chosen again.
     */
    private int mSProgress;
    private int mCProgress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_adjust, container, false);

        mPictureIv = contentView.findViewById(R.id.iv_pic);

        mSaveIb = contentView.findViewById(R.id.ib_picture_edit_bottom_save);
        mCancelIb = contentView.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mTitleTv = contentView.findViewById(R.id.tv_title);

        mSeekBarLl = contentView.findViewById(R.id.ll_seekbar);
        mSeekBar = contentView.findViewById(R.id.seekbar);

        mBrightnessTv = contentView.findViewById(R.id.tv_brightness);
        mContrastTv = contentView.findViewById(R.id.tv_contrast);
        mSaturationTv = contentView.findViewById(R.id.tv_saturation);


        mBrightnessTv.setOnClickListener(this);
        mContrastTv.setOnClickListener(this);
        mSaturationTv.setOnClickListener(this);
        mCancelIb.setOnClickListener(this);
        mSaveIb.setOnClickListener(this);

        // Progress changes arrive from the setProgress calls in onClick and in the INIT_TYPE reset
        // as well as from dragging.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each case stores the new value and renders through handleImage with a different
                // argument per type; mBitmap is overwritten with the output, so the bitmap saved
                // later is the last one rendered.
                switch (mCurrentType) {
                    case BRIGHTNESS_TYPE:
                        mPhotoEnhance.setBrightness(progress);
                        mBitmap = mPhotoEnhance.handleImage(1);
                        break;

                    case SATURATION_TYPE:
                        mPhotoEnhance.setSaturation(progress);
                        mBitmap = mPhotoEnhance.handleImage(0);
                        break;

                    case CONTRAST_TYPE:
                        mPhotoEnhance.setContrast(progress);
                        mBitmap = mPhotoEnhance.handleImage(2);
                        break;
                }

                // Also reached in INIT_TYPE, where the existing mBitmap is only shown again; a
                // null result leaves the previous image on screen.
                if (mBitmap != null) {
                    mPictureIv.setImageBitmap(mBitmap);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stores the final position per type. For example, drag brightness to 200, switch
                // to contrast, then back to brightness, and onClick puts the bar back at 200.
                switch (mCurrentType) {
                    case BRIGHTNESS_TYPE:
                        mBProgress = seekBar.getProgress();
                        break;

                    case SATURATION_TYPE:
                        mSProgress = seekBar.getProgress();
                        break;

                    case CONTRAST_TYPE:
                        mCProgress = seekBar.getProgress();
                        break;
                }
            }
        });


        // Must run before setCurrentType(INIT_TYPE) so that PhotoEnhance is built around the
        // decoded bitmap.
        initBitmap();

        mTitleTv.setText(R.string.adjust_name);

        // mCurrentType is already INIT_TYPE when the reset calls setProgress, so that change shows
        // the picture without adjusting it.
        setCurrentType(INIT_TYPE);

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever bitmap the field holds when the fragment is destroyed; the isRecycled
        // check prevents recycling it twice.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }

    /**
     * The type is assigned before the buttons are refreshed, so callbacks fired during the refresh
     * already see the new type.
     */
    private void setCurrentType(int currentType) {
        mCurrentType = currentType;
        setAllButtonStatus(mCurrentType);
    }

    private void setAllButtonStatus(int type) {

        // The colors are read once, on the first call, which needs the fragment attached so that
        // getContext is non-null.
        if (mTextColorArrs == null) {
            mTextColorArrs = new int[2];
            mTextColorArrs[0] = getContext().getResources().getColor(R.color.picture_edit_adjust_text_gray);
            mTextColorArrs[1] = getContext().getResources().getColor(R.color.picture_edit_adjust_text);
        }

        switch (type) {

            // Grays all three labels, hides the seek bar and resets every stored progress to
            // DEFAULT_PROGRESS, so values from an earlier picture do not carry over.
            case INIT_TYPE:
                setButtonDrawable(mBrightnessTv, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                setButtonDrawable(mSaturationTv, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                setButtonDrawable(mContrastTv, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                mSeekBarLl.setVisibility(View.GONE);

                //恢复seekBar的属性和图片的属性
                mSeekBar.setProgress(DEFAULT_PROGRESS);
                mSProgress = DEFAULT_PROGRESS;
                mCProgress = DEFAULT_PROGRESS;
                mBProgress = DEFAULT_PROGRESS;

                // Binds the enhancer to the current mBitmap, which is either the freshly loaded
                // picture or the one given to setOriginalBitmap.
                if (mPhotoEnhance == null) {
                    mPhotoEnhance = new PhotoEnhance(mBitmap);
                } else {
                    mPhotoEnhance.setBitmap(mBitmap);
                }

                break;

            // Each type case highlights only its own label with the colored icon and shows the
            // seek bar; onClick sets the progress right after this.
            case BRIGHTNESS_TYPE:
                setButtonDrawable(mBrightnessTv, R.drawable.icon_picture_edit_adjust_brightness, false);
                setButtonDrawable(mSaturationTv, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                setButtonDrawable(mContrastTv, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                mSeekBarLl.setVisibility(View.VISIBLE);
                break;

            case SATURATION_TYPE:

                setButtonDrawable(mBrightnessTv, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                setButtonDrawable(mSaturationTv, R.drawable.icon_picture_edit_adjust_saturation, false);
                setButtonDrawable(mContrastTv, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                mSeekBarLl.setVisibility(View.VISIBLE);


                break;

            case CONTRAST_TYPE:

                setButtonDrawable(mBrightnessTv, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                setButtonDrawable(mSaturationTv, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                setButtonDrawable(mContrastTv, R.drawable.icon_picture_edit_adjust_contrast, false);
                mSeekBarLl.setVisibility(View.VISIBLE);
                break;

        }
    }

    @SuppressLint("ResourceAsColor")
    private void setButtonDrawable(TextView textView, int drawableId, boolean changeColor) {
        // Bounds must be set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, uses the drawable's current bounds; the icon is placed above the text.
        Drawable drawable = getActivity().getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);

        // A true changeColor means the label is unselected, so it gets the gray color at index 0.
        if (changeColor) {
            textView.setTextColor(mTextColorArrs[0]);
        } else {
            textView.setTextColor(mTextColorArrs[1]);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The type is switched first so that the following setProgress goes to the newly chosen
        // setting and renders it again from its stored value.
        if (id == R.id.tv_brightness) {
            setCurrentType(BRIGHTNESS_TYPE);
            mSeekBar.setProgress(mBProgress);
        } else if (id == R.id.tv_saturation) {
            setCurrentType(SATURATION_TYPE);
            mSeekBar.setProgress(mSProgress);
        } else if (id == R.id.tv_contrast) {
            setCurrentType(CONTRAST_TYPE);
            mSeekBar.setProgress(mCProgress);
        } else if (id == R.id.ib_picture_edit_bottom_save) {
            // The listener must be set beforehand; commit runs asynchronously, so the listener is
            // notified before the removal takes effect.
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditFinish(mBitmap);
        } else if (id == R.id.ib_picture_edit_bottom_cancel) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        }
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
        // Requires fragment arguments; a missing URI or a failed decode leaves mBitmap unchanged
        // and the ImageView empty.
        Bundle bundle = getArguments();
        Uri uri = bundle.getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (uri != null) {
            Bitmap bitmap = BitmapUtils.convertUriToBitmap(getContext(), uri);
            if (bitmap != null) {
                this.mBitmap = bitmap;
                mPictureIv.setImageBitmap(mBitmap);
            }
        }
    }

    public void setBitmapEditFinishListener(OnBitmapEditFinishListener bitmapEditFinishListener) {
        mBitmapEditFinishListener = bitmapEditFinishListener;
    }

    /**
     * Uses mPictureIv, so it works only after onCreateView; a null bitmap is ignored. Entering
     * INIT_TYPE again rebinds PhotoEnhance and clears all stored progress.
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        this.mBitmap = bitmap;
        mPictureIv.setImageBitmap(mBitmap);

        setCurrentType(INIT_TYPE);

    }
}
