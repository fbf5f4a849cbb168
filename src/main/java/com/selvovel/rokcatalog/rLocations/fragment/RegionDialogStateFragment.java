package com.selvovel.rokcatalog.rLocations.fragment;

import com.selvovel.rokcatalog.rLocations.adapter.CountryStateAdapter;
import com.selvovel.rokcatalog.rLocations.adapter.RegionCountryAdapter;

/**
 * Region dialog that also receives country and state picks from its adapters.
 */
public class RegionDialogStateFragment extends RegionBaseFragment implements RegionCountryAdapter.CountrySelectListener,
        CountryStateAdapter.StateSelectListener {
}
