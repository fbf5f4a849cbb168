/*
 * Reacts to a tap on an alphabet index letter: it logs the tap as a browse event, then scrolls the
 * catalog list to the first group whose product name starts with the tapped letter.
 */
package com.selvovel.rokcatalog.products.productbrowser.fragment;

import android.view.View;
import android.widget.TextView;

import com.selvovel.rokcatalog.R;

class AlphabetIndexClickListener implements View.OnClickListener {

    ProductBrowseTabletFragment fragment;
    TextView alphabetIndexView;

    @Override
    public void onClick(View v) {
        String alphaIndexValue = String.format(fragment.getString(R.string.label_alpha), alphabetIndexView.getText().toString());
        fragment.application.trackWithActionandLabel(R.string.category_browse, R.string.ga_action_alpha, alphaIndexValue);
        String letter = ((TextView) v).getText().toString();
        // The tapped letter must be a key of the map, which holds only first letters present in
        // the current list; the boxed Integer is unboxed into index here.
        int index = fragment.getMapOfAlphabeticalIndex().get(letter);
        fragment.mBinding.recyclerViewROK.setSelectedGroup(index);

    }
}
