/*
 * Shows state names as single-choice radio rows and reports the tapped name to a
 * StateSelectListener. The selected row is held as an index, with -1 meaning none, and every tap
 * redraws the whole list so that only that row's radio stays checked.
 */
package com.selvovel.rokcatalog.rLocations.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemStateBinding;

import java.util.ArrayList;
import java.util.List;

public class CountryStateAdapter extends RecyclerView.Adapter<CountryStateAdapter.StateViewHolder> {
    private StateSelectListener listener;
    private List<String> items = new ArrayList<>();
    private int selectedRowPosition = -1;

    public CountryStateAdapter(List<String> states, StateSelectListener listener) {
        // Keeps the caller's list itself, replacing the empty default, so later changes to that
        // list appear after the next notify.
        this.items = states;
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull StateViewHolder holder, final int position) {
        final String state = items.get(position);
        holder.itemStateBinding.txtStateName.setText(state);
        holder.itemStateBinding.radioButton.setOnClickListener(null);
        // The checked state is set on every bind because a recycled holder still carries the
        // previous row's state.
        if (selectedRowPosition == position)
            holder.itemStateBinding.radioButton.setChecked(true);
        else
            holder.itemStateBinding.radioButton.setChecked(false);

        holder.itemStateBinding.layoutState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row and radio taps do the same work with the position captured at bind time. For
                // example, with row 0 selected, tapping row 2 sets the index to 2, sends
                // items.get(2) to the listener, and the full redraw unchecks row 0. Tapping the
                // selected row again reports it again.
                selectedRowPosition = position;
                listener.onStateSelected(items.get(position));
                notifyDataSetChanged();
            }
        });
        holder.itemStateBinding.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRowPosition = position;
                listener.onStateSelected(items.get(position));
                notifyDataSetChanged();
            }
        });
    }


    @NonNull
    @Override
    public StateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemStateBinding itemStateBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_state, viewGroup, false);
        return new StateViewHolder(itemStateBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface StateSelectListener {
        void onStateSelected(String state);
    }

    public class StateViewHolder extends RecyclerView.ViewHolder {
        ItemStateBinding itemStateBinding;

        public StateViewHolder(ItemStateBinding itemStateBinding) {
            super(itemStateBinding.getRoot());
            this.itemStateBinding = itemStateBinding;
        }

    }
}
