/*
 * Records the tapped row as the adapter's selection and redraws every row so the highlight moves.
 * It then reports the country's name and states flag; all three fields must be set first.
 */
package com.selvovel.rokcatalog.rLocations.tabletadapter;

import android.view.View;

import com.selvovel.rokcatalog.model.CountryListItem;

class CountryClickListener implements View.OnClickListener {
    AdapterCountryList adapter;
    AdapterCountryList.MyViewHolder holder;
    CountryListItem country;

    @Override
    public void onClick(View v) {
        adapter.selectedRowPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
        adapter.mOnCountrySelectedListener.onCountrySelected(country.getName(), country.isHasStates());

    }
}
