/*
 * Lists a radio station's programme schedule in a RecyclerView, one row per programme with its
 * time span and name. The list can be replaced at any time through addData, which redraws every
 * row.
 */
package com.nornevan.jiangxiannews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.bean.RadioBean;

import java.util.List;

/**
 * 广播节目单：每行一个节目的时间和名称
 */
public class RadioRvAdapter extends RecyclerView.Adapter<RadioRvAdapter.ViewHolder> {
    private Context context;
    private List<RadioBean.DataBean.LiveProgramsBean> data;

    public RadioRvAdapter(Context context, List<RadioBean.DataBean.LiveProgramsBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Shows the given list (the caller passes the list it keeps, already filled).
     */
    public void addData(List<RadioBean.DataBean.LiveProgramsBean> data) {
        // The reference is replaced, not copied, so later changes to the caller's list show up on
        // the next bind; notifyDataSetChanged redraws all rows because no finer change is known.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RadioBean.DataBean.LiveProgramsBean bean = data.get(position);
        // Example: start 08:00 and end 09:00 give "08:00-09:00"; a missing time appears as the
        // text null.
        holder.timeTv.setText(bean.getStartTime() + "-" + bean.getEndTime());
        holder.nameTv.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the schedule arrives.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeTv;
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.radio_time_tv);
            nameTv = itemView.findViewById(R.id.radio_name_tv);
        }
    }
}
