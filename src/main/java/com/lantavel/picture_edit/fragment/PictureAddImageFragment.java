/*
 * Lets the user place picture stickers on a photo and hands the result back to a listener.
 * onCreateView wires the save and cancel buttons, loads the photo named by the argument URI into
 * the IMGView canvas, and fills a horizontal list with eight drawable bitmaps. Tapping a list item
 * adds that bitmap to the canvas through onItemClick. Save reads the canvas bitmap, removes the
 * fragment and reports the bitmap, while cancel removes the fragment and reports cancellation.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.AddImageAdapter;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;
import com.lantavel.picture_edit.view.IMGView;

import java.util.ArrayList;
import java.util.List;

/*
 * Description：添加贴图
 */
public class PictureAddImageFragment extends Fragment implements View.OnClickListener, AddImageAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private IMGView mPictureIv;
    private LinearLayout mBottomSaveOrCancelContainerLl;
    private ImageButton mBottomSaveIb;
    private ImageButton mBottomCancelIb;
    private TextView mBottomTitleTv;
    /**
     * Photo last shown on the canvas, either decoded from the argument URI or passed to
     * setOriginalBitmap; onDestroy recycles it, so whoever supplies it gives up its use.
     */
    private Bitmap mCurrentBitmap;
    private AddImageAdapter mAdapter;
    /**
     * Bitmaps backing the adapter, in the same order as the drawable ids; kept here so onDestroy
     * can recycle them.
     */
    private List<Bitmap> mDataList;

    // 回调监听
    private OnBitmapEditFinishListener mBitmapEditFinishListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment manager adds the returned view
        // itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_image, container, false);
        mBottomSaveOrCancelContainerLl = (LinearLayout) view.findViewById(R.id.bottom_container_save_cancel_ll);
        mPictureIv = (IMGView) view.findViewById(R.id.image_canvas);
        mBottomSaveIb = (ImageButton) view.findViewById(R.id.ib_picture_edit_bottom_save);
        mBottomCancelIb = (ImageButton) view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mBottomTitleTv = (TextView) view.findViewById(R.id.tv_title);
        mBottomTitleTv.setText(R.string.watermark_name);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mBottomCancelIb.setOnClickListener(this);
        mBottomSaveIb.setOnClickListener(this);

        // 显示照片
        initBitmap();

        // 初始化RecyclerView
        initRecyclerView();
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

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mDataList = new ArrayList<>();
        // Array order is list order, so position 0 shows watermark_4, not watermark_1.
        int[] resIdArray = {
                R.drawable.icon_picture_edit_watermark_4,
                R.drawable.icon_picture_edit_watermark_8,
                R.drawable.icon_picture_edit_watermark_1,
                R.drawable.icon_picture_edit_watermark_5,
                R.drawable.icon_picture_edit_watermark_6,
                R.drawable.icon_picture_edit_watermark_2,
                R.drawable.icon_picture_edit_watermark_7,
                R.drawable.icon_picture_edit_watermark_3
        };
        for (int resId : resIdArray) {
            // Each decode makes a separate bitmap that stays in memory until onDestroy recycles
            // it.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            mDataList.add(bitmap);
        }
        mAdapter = new AddImageAdapter(getActivity(), mDataList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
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

    @Override
    public void onItemClick(int position, Bitmap bitmap) {
        // Position is unused; the bitmap is an entry of mDataList, so it is recycled in onDestroy
        // along with the rest of the list.
        mPictureIv.addStickerImage(bitmap);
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
        // The list is cleared to null after recycling so a second pass cannot touch recycled
        // bitmaps.
        if (mDataList != null) {
            for (Bitmap bitmap : mDataList) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            mDataList = null;
        }
        // Dropping the canvas reference lets the view be collected once the fragment is gone.
        mPictureIv = null;
    }
}
