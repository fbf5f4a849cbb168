/*
 * Lists plain strings, such as countries or roles, in drop-down rows built from the item_country
 * layout. It also keeps a selected row index that callers set and read to tell whether a choice
 * has been made.
 */
package com.selvovel.rokcatalog.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvovel.rokcatalog.R;

import java.util.List;

public class CountryAdapter extends ArrayAdapter<String> {

    private Context context;
    private List<String> itemList;
    /**
     * Minus one means no row is picked yet; callers test for a value of zero or more.
     */
    private int selectedRowPosition = -1;

    public CountryAdapter(Context context, List<String> itemList, boolean isPortraitOnly) {
        super(context, R.layout.item_country, itemList);
        this.context = context;
        this.itemList = itemList;
    }

    public void setSelectedRowPosition(int rowPosition) {
        selectedRowPosition = rowPosition;
    }

    public int getSelectedIntPosition() {
        return selectedRowPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call, and only its txtCountry text is filled from the
        // list.
        LayoutInflater inflater = LayoutInflater.from(context);
        //getting view for row item
        View view = inflater.inflate(R.layout.item_country, parent, false);

        TextView txtCountry = view.findViewById(R.id.txtCountry);
        txtCountry.setText(itemList.get(position));

        return view;
    }
}
