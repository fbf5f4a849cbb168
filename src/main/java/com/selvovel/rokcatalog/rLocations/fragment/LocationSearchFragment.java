/*
 * Lets the user search one tab's stored offices by address and reports the outcome to an
 * OnAddressSelectListener. onCreateView raises the keyboard and starts a background thread that
 * parses the saved office JSON into LocationDetail rows. Those rows go back to the UI thread,
 * where setUpSearch builds the SearchPlaceAdapter and only then attaches the text, touch and
 * editor listeners. Picking a row or tapping the clear icon ends in closeNow, which calls the
 * listener and removes the fragment registered under search_loc_fragment. isSearchCancelled
 * decides whether that call is a selection or a cancel.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentLocationSearchBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.LocationDetail;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;
import com.selvovel.rokcatalog.rLocations.adapter.SearchPlaceAdapter;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LocationSearchFragment extends Fragment {

    private FragmentLocationSearchBinding mBinding;
    /**
     * 0 selects the distributor offices in getSearchAdapter; any other value selects the sales
     * offices.
     */
    private int tabId = 0;
    private OnAddressSelectListener mListener;
    private boolean mIsPortrait = false;
    private SearchPlaceAdapter adapter;
    /**
     * Set by a clear-icon tap and reset by a row tap. closeNow reads it to choose between
     * onSearchCancelled and onAddressSelected.
     */
    private boolean isSearchCancelled = false;
    /**
     * Stays true until the first filter result arrives, so the no-results label is not shown for
     * the initial empty-query filter that setUpSearch runs.
     */
    private boolean isPageOpened = true;

    public static LocationSearchFragment newInstance(int tabId) {
        LocationSearchFragment fragment = new LocationSearchFragment();
        Bundle args = new Bundle();
        args.putInt("selected_tab_id", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a check, so the fragment must be created through
        // newInstance.
        tabId = getArguments().getInt("selected_tab_id", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_search, container, false);
        mIsPortrait = getResources().getBoolean(R.bool.portrait_only);
        ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(mBinding.editTextSearchByKeyword, 0);
        // Keeps the soft keyboard showing on this screen, in addition to the direct showSoftInput
        // request.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        startSearch();
        return mBinding.getRoot();
    }

    public void setOnAddressSelectListener(OnAddressSelectListener mListener) {
        this.mListener = mListener;
    }

    // Loads the stored offices off the UI thread, then builds the search list on it
    Runnable runnable = new Runnable() {
        public void run() {
            final ArrayList<LocationDetail> details = getSearchAdapter();
            // The activity is checked again here because the fragment may have been detached while
            // the thread was reading preferences.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setUpSearch(details);
                    }
                });
            }
        }
    };

    public void startSearch() {
        new Thread(runnable).start();
    }


    /**
     * Runs on the UI thread with the parsed rows. Until it runs, the search field has no
     * listeners, so text typed earlier is not filtered until the next change.
     */
    public void setUpSearch(ArrayList<LocationDetail> list) {
        if (getActivity() != null && getContext() != null) {
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            mBinding.recyclerViewResult.setLayoutManager(llm);
            adapter = new SearchPlaceAdapter(list, new SearchPlaceAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(LocationDetail item) {
                    // A row tap always counts as a selection, even if an earlier clear tap had set
                    // the flag.
                    isSearchCancelled = false;
                    closeNow(item);
                }

                @Override
                public void onSearchCompleted(int size) {
                    // The label is used only in portrait-only layouts and only after the first
                    // result.
                    if (mIsPortrait && !isPageOpened) {
                        mBinding.txtLblNoResult.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
                    }
                    isPageOpened = false;
                }
            });
            // Runs an initial filter with an empty query; its completion is the one that
            // isPageOpened skips.
            adapter.getFilter().filter("");
            mBinding.recyclerViewResult.setAdapter(adapter);
            mBinding.editTextSearchByKeyword.addTextChangedListener(textWatcher);
            mBinding.editTextSearchByKeyword.setOnTouchListener(touchListener);
            mBinding.editTextSearchByKeyword.setOnEditorActionListener(actionSearchListener);

        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // A non-empty query shows and filters the list and swaps the right icon to the clear
            // icon. Empty text hides the list and restores the search icon, which touchListener
            // also treats as the right drawable.
            if (charSequence.toString().length() > 0) {
                mBinding.recyclerViewResult.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence);
                }
                mBinding.editTextSearchByKeyword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_closeicon, 0);
            } else {
                mBinding.recyclerViewResult.setVisibility(View.GONE);
                mBinding.editTextSearchByKeyword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_small, 0);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    TextView.OnEditorActionListener actionSearchListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // Only the keyboard's search action is consumed, and only while attached to an
            // activity; any other action returns false so default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (getActivity() != null) {
                    Utils.hide_keyboard(getActivity());
                    if (adapter != null) {
                        adapter.getFilter().filter(mBinding.editTextSearchByKeyword.getText().toString());
                    }
                    return true;
                }
            }
            return false;
        }
    };

    // Handles taps on the right-hand (clear) drawable of the search field
    View.OnTouchListener touchListener = new View.OnTouchListener() {

        public boolean onTouch(View v, MotionEvent event) {
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
            // drawable.
            final int DRAWABLE_RIGHT = 2;
            final AutoCompleteTextView tv = (AutoCompleteTextView) v;
            Drawable drawableRight = tv.getCompoundDrawables()[DRAWABLE_RIGHT];
            if (tv.getCompoundDrawables()[DRAWABLE_RIGHT] == null) {
                return false;
            }
            // Only the ACTION_UP event of a gesture is acted on.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }

            // Hit-tests the icon area at the right edge. With width 600, right padding 16 and a
            // 48-pixel icon, only x above 536 counts.
            if (event.getX() > tv.getWidth() - tv.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                isSearchCancelled = true;
                // In portrait-only layouts the tap just clears the query, and the text watcher
                // then hides the list. In other layouts it closes the search as cancelled.
                if (getResources().getBoolean(R.bool.portrait_only)) {
                    mBinding.editTextSearchByKeyword.setText("");
                } else {
                    mBinding.recyclerViewResult.setVisibility(View.GONE);
                    closeNow(null);
                }
            }
            // Returns false even after handling, so the field still processes the touch normally.
            return false;
        }
    };

    /**
     * mListener is called without a null check, so setOnAddressSelectListener must have been
     * called before any row tap, or before a clear tap in non-portrait layouts.
     */
    private void closeNow(LocationDetail detail) {
        Utils.hide_keyboard(getActivity());
        mBinding.editTextSearchByKeyword.setVisibility(View.GONE);
        // The text is set before the adapter is detached, and this change also goes through the
        // text watcher.
        mBinding.editTextSearchByKeyword.setText(detail == null ? "  " : detail.getName());
        mBinding.recyclerViewResult.setAdapter(null);
        mBinding.layoutSearch.setVisibility(View.GONE);
        if (isSearchCancelled) {
            mListener.onSearchCancelled();
        } else {
            mListener.onAddressSelected(detail);
        }
        try {
            // Removal relies on the fragment having been added with the tag search_loc_fragment.
            // If none is found, nothing is removed, and any exception here is swallowed.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("search_loc_fragment");
            if (fragment != null) {
                FragmentTransaction fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragTransaction.remove(fragment);
                fragTransaction.commit();
            }
        } catch (Exception ignored) {
        }
    }

    public interface OnAddressSelectListener {
        void onAddressSelected(LocationDetail detail);

        void onSearchCancelled();
    }

    /**
     * Runs on the background thread. It reads json_distributor_offices for tab 0 and
     * json_sales_offices otherwise, and an empty stored string returns an empty list without
     * parsing. Each office then becomes a row named by its address text and holding that address's
     * latitude and longitude.
     */
    public ArrayList<LocationDetail> getSearchAdapter() {
        Type type = new TypeToken<List<DistributorItem>>() {
        }.getType();
        ArrayList<LocationDetail> list = new ArrayList<>();
        ROKPreference rokPref = ROKPreference.getInstance(getActivity());
        String address = rokPref.getString(tabId == 0 ? "json_distributor_offices" : "json_sales_offices");
        if (address.isEmpty()) {
            return list;
        }
        Gson gson = new Gson();
        List<DistributorItem> items = gson.fromJson(address, type);
        for (DistributorItem item : items) {
            // Offices without an address are left out, as the map leaves them out.
            if (item.getAddress() == null) continue;
            LocationDetail detail = new LocationDetail();
            detail.setName(item.getAddress().toString());
            detail.setLocation(new LatLng(item.getAddress().getLat(), item.getAddress().getLng()));
            list.add(detail);
        }
        return list;
    }
}
