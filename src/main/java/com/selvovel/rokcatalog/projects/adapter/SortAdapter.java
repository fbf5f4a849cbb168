package com.selvovel.rokcatalog.projects.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvovel.rokcatalog.R;

import java.util.List;

/**
 * SortAdapter class
 */

public class SortAdapter extends ArrayAdapter<String> {
    private List<String> itemList;
    private Context context;
    /**
     * -1 means no row is highlighted until the caller sets a position.
     */
    private int selectedRowPosition = -1;

    public SortAdapter(Context context, List<String> itemList) {
        super(context, R.layout.item_sort, itemList);
        this.context = context;
        this.itemList = itemList;
    }

    public void setSelectedRowPosition(int selectedRowPosition) {
        this.selectedRowPosition = selectedRowPosition;
    }

    public int getSelectedIntPosition() {
        return selectedRowPosition;
    }

    // It gets a View that displays in the drop down popup the data at the specified position
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflating the layout for the custom Spinner
        View item = LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
        TextView txtCountryName = (TextView) item.findViewById(R.id.txtCountry);
        txtCountryName.setText(itemList.get(position));
        // The selected row gets the highlight background and white text; every other row gets the
        // plain colours.
        txtCountryName.setBackgroundColor(ContextCompat.getColor(context, selectedRowPosition == position ? R.color.color_2a79c4 : R.color.color_fbfbfb));
        txtCountryName.setTextColor(ContextCompat.getColor(context, selectedRowPosition == position ? R.color.color_white : R.color.color_2d2d2d));

        return item;
    }

    // It gets a View that displays the data at the specified position
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The closed spinner shows the bare item_sort layout with no text set. The list items
        // appear only in the drop-down.
        return LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
    }
}
