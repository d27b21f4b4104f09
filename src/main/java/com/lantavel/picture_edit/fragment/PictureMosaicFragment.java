/*
 * Lets the user paint mosaic over a picture held by an IMGView; the picture is decoded from the
 * URI in the fragment arguments or supplied later through setOriginalBitmap. The revert button
 * asks the view to undo mosaic. Save takes the view's rendered bitmap from saveBitmap, removes the
 * fragment, then passes that bitmap to the listener. Cancel removes the fragment and reports
 * cancellation. mCurrentBitmap is recycled in onDestroy, and the view reference is dropped there
 * too.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;

public class PictureMosaicFragment extends Fragment implements View.OnClickListener {

    private LinearLayout mBottomSaveOrCancelContainerLl;
    private IMGView mPictureIv;
    private ImageButton mBottomSaveIb;
    private ImageButton mBottomCancelIb;
    private TextView mBottomTitleTv;
    private ImageView mMosaicRevert;
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    /**
     * The bitmap currently shown in the view; this fragment owns it and recycles it on destroy.
     */
    private Bitmap mCurrentBitmap;

    @Override
    public void onClick(View v) {
        // The view is compared by identity rather than by id, so only the three buttons bound in
        // onCreateView react.
        if (v == mBottomSaveIb) {
            // The edited bitmap is captured before the fragment is removed, while the view is
            // still in place.
            Bitmap bitmap = mPictureIv.saveBitmap();
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditFinish(bitmap);
        } else if (v == mBottomCancelIb) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        } else if (v == mMosaicRevert) {
            mPictureIv.undoMosaic();
        }
    }

    private void dismissFragment() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(PictureMosaicFragment.this);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mosaic, container, false);

        mBottomSaveOrCancelContainerLl = view.findViewById(R.id.bottom_container_save_cancel_ll);
        mPictureIv = view.findViewById(R.id.image_canvas);
        mBottomSaveIb = view.findViewById(R.id.ib_picture_edit_bottom_save);
        mBottomCancelIb = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mBottomTitleTv = view.findViewById(R.id.tv_title);
        mMosaicRevert = view.findViewById(R.id.mosaic_revert);
        mMosaicRevert.setOnClickListener(this);

        mBottomTitleTv.setText(R.string.mosaic_name);
        mBottomCancelIb.setOnClickListener(this);
        mBottomSaveIb.setOnClickListener(this);

        initBitmap();
        // Posting defers the mode switch until the view runs its queued work, after this method
        // returns, rather than setting it during inflation.
        mPictureIv.post(new Runnable() {
            @Override
            public void run() {
                mPictureIv.setMode(IMGMode.MOSAIC);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
        }
        // Drops the view reference, so setOriginalBitmap must not be called after destruction.
        mPictureIv = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initBitmap() {
        // If the URI is missing or cannot be decoded, mCurrentBitmap stays null and nothing is
        // recycled later.
        Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (uri != null) {
            Bitmap bitmap = BitmapUtils.convertUriToBitmap(getContext(), uri);
            if (bitmap != null) {
                mCurrentBitmap = bitmap;
                mPictureIv.setImageBitmap(mCurrentBitmap);
            }
        }
    }

    public void setBitmapEditFinishListener(OnBitmapEditFinishListener listener) {
        mBitmapEditFinishListener = listener;
    }

    /**
     * Null input is ignored and leaves the current picture in place. undoMosaic is applied before
     * the new image is set, so it acts on the view's state for the old picture.
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            mCurrentBitmap = bitmap;
            mPictureIv.undoMosaic();
            mPictureIv.setImageBitmap(mCurrentBitmap);
        }
    }
}
