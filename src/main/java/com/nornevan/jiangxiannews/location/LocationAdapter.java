/*
 * Binds each place JSON object from LocationActivity to a row showing its name and address. A
 * tapped row's position is reported to the listener given at construction.
 */
package com.nornevan.jiangxiannews.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.jiangxiannews.R;

import java.util.List;

import org.json.JSONObject;

/**
 * LocationActivity 的地点列表：名称和地址，点击交给 OnItemClickLisenter。
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {
    /**
     * This is the caller's own list, not a copy, so its size and order decide the rows; it must
     * not be null because getItemCount sizes it directly.
     */
    private List<JSONObject> places;
    private OnItemClickLisenter onItemClickLisenter;

    public LocationAdapter(List<JSONObject> places, OnItemClickLisenter onItemClickLisenter) {
        this.places = places;
        this.onItemClickLisenter = onItemClickLisenter;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView addressTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            addressTv = itemView.findViewById(R.id.address_tv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        JSONObject place = places.get(position);
        // optString returns an empty string for a missing key, so a place without a name or
        // address shows blank text instead of failing.
        holder.nameTv.setText(place.optString("name"));
        holder.addressTv.setText(place.optString("address"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time rather than taken from the
                // bind argument, so it stays correct if rows move after binding.
                onItemClickLisenter.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return places.size();
    }
}
