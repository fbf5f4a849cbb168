/*
 * Turns distributor items into rows for a list or spinner. Each row shows the name and a "city -
 * region - country" line. In the drop-down, the row at the stored selected position gets a
 * highlight colour and every other row is white. The selected position is an index set from
 * outside, and -1 highlights nothing.
 */
package com.selvovel.rokcatalog.primaryproducts.choosedistributor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.model.PPDistributorItem;

import java.util.List;

public class DistributorAdapter extends ArrayAdapter<PPDistributorItem> {
    List<PPDistributorItem> items;
    Context context;
    /**
     * -1 matches no position, so no drop-down row is highlighted until a caller sets one.
     */
    private int selectedRowPosition = -1;

    public interface ItemClickListener {
        public void onDistributorSelected(int position, PPDistributorItem ppDistributorItem);
    }

    public void setSelectedRowPosition(int selectedRowPosition) {
        this.selectedRowPosition = selectedRowPosition;
    }

    public int getSelectedIntPosition() {
        return selectedRowPosition;
    }

    public DistributorAdapter(Context context, List<PPDistributorItem> items, ItemClickListener itemClickListener) {
        super(context, R.layout.item_pp_distributor, items);
        this.context = context;
        // The same list goes to ArrayAdapter and into items, so the row count the adapter reports
        // matches the list getView reads.
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh row is inflated on every call and convertView is ignored, so each row starts
        // with the layout's own background.
        View rowView = inflater.inflate(R.layout.item_pp_distributor, parent, false);
        TextView txtName = rowView.findViewById(R.id.txtName);
        TextView txtSubName = rowView.findViewById(R.id.txtSubName);
        txtName.setText(items.get(position).name);
        // For example, city "Lyon", region "ARA" and country "France" give "Lyon - ARA - France".
        // A null field shows as "null" through string concatenation.
        txtSubName.setText((items.get(position).city + " - " + items.get(position).regionStateProvince + " - " + items.get(position).country));
        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = getView(position, convertView, parent);
        // Both branches set a colour because rows can be redrawn. With selectedRowPosition 2, only
        // row 2 gets the highlight.
        if (position == selectedRowPosition) {
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2a79c4));
        } else {
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
        }
        return v;
    }


}
