/*
 * Shows a picture loaded from the URI in the fragment arguments and offers a horizontal list of
 * four GPUImage filters. A tap on a list item hands back a bitmap, which becomes the preview and
 * the pending result. Pressing the compare image shows the original, and releasing it shows the
 * filtered bitmap again. Save passes the last filtered bitmap to the listener, or null if none was
 * picked. Cancel reports cancellation. Both first remove the fragment. onDestroy clears the
 * adapter's cache and recycles both bitmaps.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.FilterAdapter;
import com.lantavel.picture_edit.adapter.FilterEntity;
import com.lantavel.picture_edit.listener.OnBitmapEditFinishListener;
import com.lantavel.picture_edit.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class PictureFilterFragment extends Fragment implements View.OnClickListener, FilterAdapter.OnItemClickListener {

    private ImageView mPictureIv;
    private ImageView mOriginalIv;
    private RecyclerView mRecyclerView;
    private LinearLayout mBottomSaveOrCancelContainerLl;
    private ImageButton mBottomSaveIb;
    private ImageButton mBottomCancelIb;
    private TextView mBottomTitleTv;

    /**
     * Decoded from the argument URI, or replaced through setOriginalBitmap; it is the source the
     * adapter filters.
     */
    private Bitmap mOriginalBitmap;
    /**
     * Stays null until an item click delivers a non-null bitmap.
     */
    private Bitmap mFilteredBitmap;

    private FilterAdapter mFilterAdapter;

    private OnBitmapEditFinishListener mBitmapEditFinishListener;
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_picture_edit_bottom_cancel) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditCancel();
        } else if (v.getId() == R.id.ib_picture_edit_bottom_save) {
            dismissFragment();
            mBitmapEditFinishListener.bitmapEditFinish(mFilteredBitmap);
        }
    }

    /**
     * Removes only this fragment through the activity's support manager; getActivity() must be
     * non-null, so this is called while attached.
     */
    private void dismissFragment() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(PictureFilterFragment.this);
        fragmentTransaction.commit();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_filter, container, false);
        mPictureIv = layout.findViewById(R.id.iv_filter_big_picture);
        mOriginalIv = layout.findViewById(R.id.iv_original);
        mRecyclerView = layout.findViewById(R.id.recycler_view);

        mBottomSaveOrCancelContainerLl = layout.findViewById(R.id.bottom_container_save_cancel_ll);
        mBottomSaveIb = layout.findViewById(R.id.ib_picture_edit_bottom_save);
        mBottomCancelIb = layout.findViewById(R.id.ib_picture_edit_bottom_cancel);
        mBottomTitleTv = layout.findViewById(R.id.tv_title);

        mBottomCancelIb.setOnClickListener(this);
        mBottomSaveIb.setOnClickListener(this);

        mOriginalIv.setOnClickListener(this);
        // Gives a press-and-hold before/after comparison of the original and filtered images.
        mOriginalIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPictureIv.setImageBitmap(mOriginalBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Falls back to the original so that releasing the press before any filter
                        // is chosen never leaves the preview empty.
                        mPictureIv.setImageBitmap(mFilteredBitmap != null ? mFilteredBitmap : mOriginalBitmap);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's normal click handling
                // still runs.
                return false;
            }
        });

        // initBitmap must run first because the adapter is built with mOriginalBitmap; in the
        // other order it would receive null.
        initBitmap();
        initRecyclerView();

        return layout;
    }

    /**
     * Recycling here frees the pixel memory of both bitmaps, so neither may be drawn after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFilterAdapter != null) {
            mFilterAdapter.clearBitmapCache();
        }
        if (mOriginalBitmap != null && !mOriginalBitmap.isRecycled()) {
            mOriginalBitmap.recycle();
        }
        if (mFilteredBitmap != null && !mFilteredBitmap.isRecycled()) {
            mFilteredBitmap.recycle();
        }
    }

    private void initBitmap() {
        // The argument Bundle must exist under this key; if the URI is missing or decoding fails,
        // mOriginalBitmap stays null and the preview stays blank.
        Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (uri != null) {
            Bitmap bitmap = BitmapUtils.convertUriToBitmap(getContext(), uri);
            if (bitmap != null) {
                mOriginalBitmap = bitmap;
                mPictureIv.setImageBitmap(mOriginalBitmap);
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                LinearLayoutManager.HORIZONTAL);
        mRecyclerView.addItemDecoration(itemDecoration);

        List<FilterEntity> filterEntityList = new ArrayList<>();
        List<GPUImageFilter> gpuAllFilter = getGpuAllFilter();
        // Labels are matched to filters by index, so this array and getGpuAllFilter must keep the
        // same order and length: index 0 vignette, 1 brightness, 2 monochrome, 3 grayscale.
        int[] stringArrays = {R.string.filter_chongyin, R.string.filter_quxian, R.string.filter_zongjing, R.string.filter_danse};
        for (int i = 0; i < gpuAllFilter.size(); i++) {
            FilterEntity filterEntity = new FilterEntity(getResources().getString(stringArrays[i]), gpuAllFilter.get(i));
            filterEntityList.add(filterEntity);
        }
        mFilterAdapter = new FilterAdapter(getActivity(), filterEntityList,
                mOriginalBitmap);
        mFilterAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mFilterAdapter);
    }

    private List<GPUImageFilter> getGpuAllFilter() {
        List<GPUImageFilter> filterList = new ArrayList<>();
        // Vignette centred at the image middle (0.5, 0.5) in black, starting at 0.3 and reaching
        // full darkness at 0.75 of the distance from the centre.
        filterList.add(new GPUImageVignetteFilter(new PointF(0.5f,0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f));
        // In GPUImage, 0.0 leaves brightness unchanged, so 0.15 is a slight brighten.
        filterList.add(new GPUImageBrightnessFilter(0.15f));
        // Full-intensity (1.0) monochrome toward the RGBA tint (0.6, 0.45, 0.3, 1.0).
        filterList.add(new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f}));
        filterList.add(new GPUImageGrayscaleFilter());
        return filterList;
    }

    @Override
    public void onItemClick(int position, Bitmap bitmap) {
        // A null result from the adapter is ignored, so the previous preview and pending result
        // stay as they were.
        if (bitmap == null) {
            return;
        }
        mFilteredBitmap = bitmap;
        mPictureIv.setImageBitmap(mFilteredBitmap);
    }

    public void setBitmapEditFinishListener(OnBitmapEditFinishListener listener) {
        mBitmapEditFinishListener = listener;
    }
    /**
     * Expects onCreateView to have run, since it uses mPictureIv and mFilterAdapter; the adapter
     * is given the same bitmap so list thumbnails follow the new source.
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        mOriginalBitmap = bitmap;
        if (mOriginalBitmap != null) {
            mPictureIv.setImageBitmap(mOriginalBitmap);
        }
        mFilterAdapter.setOriginalBitmap(bitmap);
    }
}
