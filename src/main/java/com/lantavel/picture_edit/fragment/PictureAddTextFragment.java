/*
 * Lets the user add text stickers to a photo and returns the result to a listener. onCreateView
 * wires the save and cancel buttons, loads the photo named by the argument URI into the IMGView
 * canvas, and opens a text-entry dialog at once. Text from the dialog arrives in onText and is
 * added to the canvas with this fragment as its add-one listener, so addOneClick reopens the same
 * dialog for more text. Save reads the canvas bitmap, removes the fragment and reports it, while
 * cancel removes the fragment and reports cancellation.
 */
package com.lantavel.picture_edit.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGText;
import com.lantavel.picture_edit.listener.IMGAddOneListener;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;
import com.lantavel.picture_edit.view.XyTextEditDialog;

/*
 * Description：加字
 */
public class PictureAddTextFragment extends Fragment implements View.OnClickListener,
        XyTextEditDialog.Callback, DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener, IMGAddOneListener {

    private IMGView mPictureIv;
    private LinearLayout mBottomSaveOrCancelContainerLl;
    private ImageButton mBottomSaveIb;
    private ImageButton mBottomCancelIb;
    private TextView mBottomTitleTv;
    private Bitmap mCurrentBitmap;

    /**
     * Built on first show and reused afterwards, with this fragment as its text callback and its
     * show and dismiss listener.
     */
    private XyTextEditDialog mTextDialog;

    // 回调监听
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_text, container, false);
        mBottomSaveOrCancelContainerLl = (LinearLayout) view.findViewById(R.id.bottom_container_save_cancel_ll);
        mPictureIv = (IMGView) view.findViewById(R.id.image_canvas);
        mBottomSaveIb = (ImageButton) view.findViewById(R.id.ib_picture_edit_bottom_save);
        mBottomCancelIb = (ImageButton) view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mBottomTitleTv = (TextView) view.findViewById(R.id.tv_title);
        mBottomTitleTv.setText(R.string.text_name);
        mBottomCancelIb.setOnClickListener(this);
        mBottomSaveIb.setOnClickListener(this);

        // 显示照片
        initBitmap();

        // 文字弹窗
        showAddOneDialog();
        return view;
    }

    private void initBitmap() {
        // getArguments() must be non-null; a missing URI or a failed decode leaves the canvas
        // empty and mCurrentBitmap null, which onDestroy tolerates.
        Uri imageUri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUri != null) {
            Bitmap bitmap = BitmapUtils.convertUriToBitmap(getContext(), imageUri);
            if (bitmap != null) {
                mCurrentBitmap = bitmap;
                mPictureIv.setImageBitmap(mCurrentBitmap);
            }
        }
    }

    /**
     * The null check means listeners are attached only once, while show runs on every call,
     * including each addOneClick.
     */
    private void showAddOneDialog() {
        if (mTextDialog == null) {
            mTextDialog = new XyTextEditDialog(getContext(), this);
            mTextDialog.setOnShowListener(this);
            mTextDialog.setOnDismissListener(this);
        }
        mTextDialog.show();
    }

    /**
     * Only usable after onCreateView, since mPictureIv is assigned there; a null bitmap is ignored
     * and the current image stays.
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            mCurrentBitmap = bitmap;
            mPictureIv.setImageBitmap(mCurrentBitmap);
        }
    }

    /**
     * No action is taken when the dialog opens.
     */
    @Override
    public void onShow(DialogInterface dialog) {

    }

    /**
     * No action is taken when the dialog closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onText(IMGText text) {
        // Passing this lets the canvas call addOneClick back, which reopens the dialog for another
        // text.
        mPictureIv.addStickerText(text, this);
    }

    @Override
    public void addOneClick() {
        showAddOneDialog();
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by identity, since this fragment is the click listener for both.
        if (view == mBottomSaveIb) {
            // The canvas is read before removal starts; commit only schedules the removal, so the
            // listener is called before the fragment is actually gone.
            Bitmap bitmap = mPictureIv.saveBitmap();
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditFinish(bitmap);
        } else if (view == mBottomCancelIb) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        }
    }

    private void dismissFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    public void setBitmapEditFinishListener(OnBitmapEditFinishListener bitmapEditFinishListener) {
        this.mBitmapEditFinishListener = bitmapEditFinishListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Bitmap的释放
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
        }
        mPictureIv = null;
    }
}
