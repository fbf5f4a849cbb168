/*
 * Drives drag-to-reorder for a RecyclerView and forwards each step to an ItemTouchHelperAdapter.
 * Long-press drag and swipe are both off, so a drag begins only through an explicit
 * ItemTouchHelper.startDrag call. In a grid, items move in all four directions. Otherwise rows
 * move only up and down, and the row's position is reported each time flags are read. Every
 * accepted onMove passes both positions to the adapter. Holders implementing
 * ItemTouchHelperViewHolder are told when they are picked up and released, and clearView restores
 * alpha and signals the end of the gesture.
 */
package com.selvovel.rokcatalog.projects.helper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives each move, each position report and each end-of-drag signal.
     */
    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false stops ItemTouchHelper from starting drags on long press by itself.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Returning false means the START and END swipe flags set below never start a swipe from
        // touch.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // A grid item can go to any neighbouring cell, so all four drag directions are allowed
            // and the swipe flags are 0.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            // The helper queries flags more than once per gesture, so this can be reported
            // repeatedly. A row that is not bound (NO_POSITION) has no item to hand on.
            if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mAdapter.onItemMove(viewHolder.getAdapterPosition());
            }
            // List rows drag only vertically; swipe directions are declared here, but
            // isItemViewSwipeEnabled keeps touch from starting a swipe.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A move between holders of different view types is refused unless both report the same
        // adapter position; for example, type 0 at position 2 onto type 1 at position 5 returns
        // false.
        if (source.getItemViewType() != target.getItemViewType() && source.getAdapterPosition() != target.getAdapterPosition()) {
            return false;
        }
        // Returning true after this tells ItemTouchHelper the move was applied, so dragging
        // continues from the target's position.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {// Need for swipe
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls linearly with swipe distance: on a 400 px wide row, dX = 100 gives 1 -
            // 100/400 = 0.75, and a full-width swipe gives 0.
            final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder,dX,dY,actionState,isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Recycled row views keep their alpha, so the fade applied in onChildDraw is reset to
        // fully opaque here.
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
        // Runs once each gesture ends, after all of its onItemMove calls, so the adapter can act
        // on the final order.
        mAdapter.onItemMoved();
    }
}
