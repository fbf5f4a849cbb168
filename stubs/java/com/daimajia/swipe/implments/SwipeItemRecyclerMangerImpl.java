/*
 * Stand-in for SwipeItemRecyclerMangerImpl of the swipe library (com.daimajia.swipe), which is not
 * served here. The app only builds one for its adapter and keeps no reference; each SwipeLayout
 * keeps its own open state and RecyclerSwipeAdapter closes a row that is bound again.
 */
package com.daimajia.swipe.implments;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;

public class SwipeItemRecyclerMangerImpl implements SwipeItemMangerInterface {

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
    }
}
