/*
 * Shows a fixed list of follow-us entries in a RecyclerView, binding each FollowUsItem to an
 * item_follow_us row through data binding. Taps on a row go to the OnItemClick callback given at
 * construction, with the tapped position and that item's URL, so the owner decides what a tap
 * does.
 */
package com.selvovel.rokcatalog.followus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemFollowUsBinding;
import com.selvovel.rokcatalog.model.FollowUsItem;

import java.util.ArrayList;
import java.util.List;

public class FollowUsAdapter extends RecyclerView.Adapter<FollowUsAdapter.FollowUsViewHolder> {

    OnItemClick listener;
    List<FollowUsItem> items = new ArrayList<>();

    public FollowUsAdapter(List<FollowUsItem> items, OnItemClick listener) {
        // The passed list replaces the empty default and is kept by reference; getItemCount,
        // binding and clicks all read this same list.
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FollowUsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemFollowUsBinding itemFollowUsBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_follow_us, viewGroup, false);
        return new FollowUsViewHolder(itemFollowUsBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowUsViewHolder followUsViewHolder, int i) {
        FollowUsItem followUsItem = items.get(i);
        followUsViewHolder.itemFollowUsBinding.setFollowUsItem(followUsItem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static, so a tap can reach the adapter's listener and items directly.
     */
    public class FollowUsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemFollowUsBinding itemFollowUsBinding;

        public FollowUsViewHolder(ItemFollowUsBinding itemFollowUsBinding) {
            super(itemFollowUsBinding.getRoot());
            this.itemFollowUsBinding = itemFollowUsBinding;
            // The click target is the layoutFollowUs view inside the row, not the row root.
            this.itemFollowUsBinding.layoutFollowUs.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The position is read at tap time, so the URL comes from the item currently bound to
            // this holder.
            listener.onItemClicked(getAdapterPosition(), items.get(getAdapterPosition()).getUrl());
        }
    }

    public interface OnItemClick {
        void onItemClicked(int position, String url);
    }
}
