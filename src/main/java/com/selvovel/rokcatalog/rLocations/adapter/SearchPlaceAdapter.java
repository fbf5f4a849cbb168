/*
 * Lists location names for a search screen and narrows them by a case-insensitive substring query
 * through Android's Filter machinery. The constructor shows the full list. Each filter pass
 * rebuilds the visible list from items, swaps it in on publishResults, refreshes the rows and
 * reports the match count to the listener. Row taps pass the LocationDetail at the tapped position
 * in the currently visible list back through the same listener.
 */
package com.selvovel.rokcatalog.rLocations.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemSearchResultListBinding;
import com.selvovel.rokcatalog.model.LocationDetail;

import java.util.ArrayList;
import java.util.List;

public class SearchPlaceAdapter extends RecyclerView.Adapter<SearchPlaceAdapter.ProjectViewHolder> implements Filterable {

    /**
     * Callback for the host: onSearchCompleted gets the number of matches after each filter pass,
     * and onItemClicked gets the tapped location.
     */
    public interface OnItemClickListener {
        void onSearchCompleted(int size);

        void onItemClicked(LocationDetail locations);
    }

    /**
     * Full, unfiltered source list; performFiltering reads from it, not from filteredData, so
     * every query starts from all locations.
     */
    List<LocationDetail> items = new ArrayList<>();
    OnItemClickListener mListner;

    /**
     * Class Constructor
     *
     * @param items     Recycler View item Arraylist
     * @param mListener On click listener reference to attach with viewHolder
     */
    public SearchPlaceAdapter(List<LocationDetail> items, OnItemClickListener mListener) {
        this.filteredData = new ArrayList<>();
        this.items = items;
        this.mListner = mListener;
        // filteredData ends up as the same list object as items, so every location is shown before
        // the first search; the empty list built on the first line is replaced here.
        this.filteredData = items;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemSearchResultListBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_search_result_list, parent, false);
        return new ProjectViewHolder(binding);
    }

    /**
     * @param holder   ViewHolder
     * @param position Item position in recycler view
     */
    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        LocationDetail locations = filteredData.get(position);
        holder.binding.searchResultTextView.setText(locations.getName());
    }


    @Override
    public int getItemCount() {
        return (filteredData == null) ? 0 : filteredData.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private ItemFilter mFilter = new ItemFilter();
    /**
     * Rows currently displayed; onBindViewHolder, getItemCount and the view holder's click
     * handling all index into it, and publishResults replaces it.
     */
    private List<LocationDetail> filteredData = new ArrayList<>();

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final int count = items.size();
            final ArrayList<LocationDetail> nlist = new ArrayList<>(count);

            // A blank query returns an empty result rather than every item, so clearing the search
            // empties the list and reports a count of 0.
            if (filterString.length() == 0) {
                results.values = nlist;
                results.count = nlist.size();

                return results;
            } else {
                for (int i = 0; i < count; i++) {
                    // Both the name and the query are lowercased, so a query of "par" matches a
                    // name "Paris".
                    if (items.get(i).
                            getName().toLowerCase().contains(filterString)) {
                        nlist.add(items.get(i));
                    }
                }


                results.values = nlist;
                results.count = nlist.size();

                return results;
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the main thread after performFiltering, so the visible list is
            // swapped and the rows rebound before the listener hears the new count.
            filteredData = ((ArrayList<LocationDetail>) results.values);
            notifyDataSetChanged();
            mListner.onSearchCompleted(results.count);
        }
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemSearchResultListBinding binding;


        public ProjectViewHolder(ItemSearchResultListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.searchResultTextView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition indexes filteredData, so the reported item matches the row as it
            // is currently laid out.
            mListner.onItemClicked(filteredData.get(getLayoutPosition()));

        }


    }
}
