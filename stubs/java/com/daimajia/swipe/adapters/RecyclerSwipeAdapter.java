/*
 * Stand-in for RecyclerSwipeAdapter of the swipe library (com.daimajia.swipe), which is not served
 * here: an adapter whose rows hold a SwipeLayout under the id getSwipeLayoutResourceId gives. A
 * row that is bound again shows closed, so an opened row doesn't stay open for the next item.
 */
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;

import java.util.List;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements SwipeItemMangerInterface, SwipeAdapterInterface {

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        View row = holder.itemView.findViewById(getSwipeLayoutResourceId(position));
        if (row instanceof SwipeLayout) {
            ((SwipeLayout) row).close();
        }
        super.onBindViewHolder(holder, position, payloads);
    }
}
