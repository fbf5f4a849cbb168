/*
 * Click listener for one popup menu that keeps the context of the row that opened it (group and
 * child position, view holder, menu, position and item list) and hands all of it, together with
 * the clicked MenuItem, to the adapter's onPopupMenuItemClick.
 */
package com.selvovel.rokcatalog.products.productbrowser.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

public final class CatalogTabletPopupMenuListener implements MenuItem.OnMenuItemClickListener {
    public final CatalogTabletAdapter adapter;
    public final int groupPosition;
    public final int childPosition;
    public final CatalogTabletAdapter.ChildViewHolder holder;
    public final PopupMenu menu;
    public final int position;
    public final List items;

    public CatalogTabletPopupMenuListener(CatalogTabletAdapter adapter, int groupPosition, int childPosition, CatalogTabletAdapter.ChildViewHolder holder, PopupMenu menu, int position, List items) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
        this.menu = menu;
        this.position = position;
        this.items = items;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The adapter's boolean is returned unchanged, so the adapter alone decides whether the
        // click counts as handled.
        return this.adapter.onPopupMenuItemClick(this.groupPosition, this.childPosition, this.holder, this.menu, this.position, this.items, item);
    }
}
