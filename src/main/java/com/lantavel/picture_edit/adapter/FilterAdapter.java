/*
 * Shows one preview per filter: each row renders the original bitmap through that row's GPUImage
 * filter, caches the result by position, and hands the filtered bitmap to a listener on tap. A
 * single GPUImage instance is shared by all rows and is given the source image and the row's
 * filter before each render. setOriginalBitmap swaps the source, empties the cache and redraws
 * every row, so previews always come from the current bitmap.
 */
package com.lantavel.picture_edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * 滤镜适配器
 */

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private Context mContext;
    private List<FilterEntity> mFilterList;
    private Bitmap mOriginalBitmap;
    /**
     * Rendered previews keyed by adapter position; an entry stays until the cache is cleared, so
     * each filter is rendered at most once per source bitmap.
     */
    private Map<Integer, Bitmap> bitmapMap;
    /**
     * One renderer reused for every row, so each bind must set both image and filter before
     * rendering.
     */
    private GPUImage mGpuImage;

    public FilterAdapter(Context context, List<FilterEntity> filterList, Bitmap originalBitmap) {
        this.mContext = context;
        this.mFilterList = filterList;
        this.mOriginalBitmap = originalBitmap;
        bitmapMap = new HashMap<>();
        mGpuImage = new GPUImage(context);
    }

    /**
     * 清理bitmap缓存
     */
    public void clearBitmapCache() {
        if (bitmapMap != null) {
            // Entries are dropped from the map but the bitmaps are not recycled here.
            bitmapMap.clear();
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_filter, parent, false);
        FilterViewHolder viewHolder = new FilterViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        TextView textView = holder.itemView.findViewById(R.id.tv_item_filter);
        ImageView imageView = holder.itemView.findViewById(R.id.iv_item_filter);
        textView.setText(mFilterList.get(position).getTitle());

        Bitmap bitmap;
        //如果没有bitmap缓存
        if (bitmapMap.get(position) == null) {
            //图片设置滤镜
            mGpuImage.setImage(mOriginalBitmap);
            mGpuImage.setFilter(mFilterList.get(position).getGpuImageFilter());
            // Rendering runs inside the bind call, on the same thread as the bind itself.
            bitmap = mGpuImage.getBitmapWithFilterApplied();

            //记录
            bitmapMap.put(position, bitmap);
        } else {
            // Cache hit: reuse the earlier render without touching the GPUImage.
            bitmap = bitmapMap.get(position);
        }

        //设置图片
        imageView.setImageBitmap(bitmap);

        //调出回调，输出选择的滤镜后的bitmap
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the cached entry for this position, which the bind above filled.
                    onItemClickListener.onItemClick(position, bitmapMap.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per filter entity.
        return mFilterList.size();
    }

    /**
     * item点击事件监听器
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Bitmap bitmap);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置图片，并清理缓存后刷新
     */
    public void setOriginalBitmap(Bitmap bitmap){
        // Cached previews from the old source are dropped, so each row renders again from the new
        // bitmap when it is next bound.
        this.mOriginalBitmap = bitmap;
        clearBitmapCache();
        notifyDataSetChanged();
    }
}
