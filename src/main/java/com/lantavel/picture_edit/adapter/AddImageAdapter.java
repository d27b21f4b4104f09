/*
 * Shows a list of bitmaps in a RecyclerView, one image per row, and passes taps to an optional
 * listener. The adapter keeps the caller's list itself rather than a copy, so after changing that
 * list the caller must notify the adapter for the rows to update.
 */
package com.lantavel.picture_edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;

import java.util.List;

/**
 * 添加图片适配器
 */

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.AddImageViewHolder>{

    private Context mContext;
    /**
     * Same list object the caller passed in; its size and order decide the rows.
     */
    private List<Bitmap> mDataList;



    public AddImageAdapter(Context context, List<Bitmap> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public AddImageViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_add_image, parent, false);
        AddImageViewHolder viewHolder = new AddImageViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AddImageViewHolder holder, final int position) {
        // The image view is looked up on every bind rather than stored in the holder.
        ImageView imageView = holder.itemView.findViewById(R.id.iv_item_addimage);
        imageView.setImageBitmap(mDataList.get(position));

        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps, and a null listener ignores them.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position, mDataList.get(position));
                }
            }
        });
    }

    /**
     * 获取item数量
     */
    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mDataList.size();
    }

    /**
     * item点击事件监听器
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Passing null stops click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item点击事件接口
     */
    public interface OnItemClickListener{
        void onItemClick(int position, Bitmap bitmap);
    }


    /**
     * 添加图片适配器ViewHolder
     */
    class AddImageViewHolder extends RecyclerView.ViewHolder {

        public AddImageViewHolder(View itemView) {
            super(itemView);
        }
    }

}
