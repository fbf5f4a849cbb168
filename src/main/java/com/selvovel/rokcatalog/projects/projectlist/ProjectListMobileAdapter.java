/*
 * Shows a filterable, swipeable list of projects with multi-select. items holds the full list and
 * filteredData holds the rows on screen; the filter rebuilds filteredData from items, and binding
 * and the count read filteredData. Selection lives in two places, selectedIds of project ids and
 * each item's selected flag, and the checkbox listener, updateSelection and updateSelectionRemove
 * change both, then report the count through the listener so the screen can run its selection
 * mode. onCreateViewHolder saves the context that onBindViewHolder uses for strings and dates, so
 * a holder must be created before any bind.
 */
package com.selvovel.rokcatalog.projects.projectlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemProjecttBinding;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectListMobileAdapter extends RecyclerSwipeAdapter<ProjectListMobileAdapter.ProductViewHolder> implements
        SwipeAdapterInterface, SwipeItemMangerInterface, Filterable {

    /**
     * The full, unfiltered list; the filter always scans this, not filteredData.
     */
    List<ProjectItem> items = new ArrayList<>();
    /**
     * Ids in the order they were selected; getSelectedItems keeps that order.
     */
    List<Long> selectedIds = new ArrayList<>();
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Starts as the same reference as items, so until a filter result is published both names
     * point to one list.
     */
    private List<ProjectItem> filteredData = null;
    ItemClickListener mListener;
    Context context;

    public interface ItemClickListener {
        void onItemClick(int position, ProjectItem project);

        void onItemClicked(int selectedItemCount);

        void onLongClick(int position, ProjectItem project);

        void onFilterCompleted(int size);

        void onCheckBoxClick(int position);

        void onItemClickedCheckox(int size);
    }

    public ProjectListMobileAdapter(List<ProjectItem> items, ItemClickListener listener) {
        this.items = items;
        this.filteredData = items;
        this.mListener = listener;
    }

    public List<ProjectItem> getList() {
        return filteredData;
    }

    /**
     * Copies the ids into a primitive array in selection order, e.g. ids [7, 3] give {7, 3}; with
     * nothing selected the array has length zero.
     */
    public long[] getSelectedItems() {
        long selectedProjects[] = new long[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
            selectedProjects[i] = selectedIds.get(i);
        }
        return selectedProjects;
    }

    /**
     * Clears the id list and the flag on every item of the full list, including rows hidden by a
     * filter, then redraws so all checkboxes show unchecked.
     */
    public void resetSelection() {
        selectedIds.clear();
        for (ProjectItem item : items) {
            item.setSelected(false);
        }
        notifyDataSetChanged();

    }

    /**
     * Reads the flags from the full list, so selected items hidden by the current filter are still
     * returned.
     */
    public List<ProjectItem> getSelectedProjects() {
        List<ProjectItem> selectedProjects = new ArrayList<>();

        for (ProjectItem item : items) {
            if (item.isSelected()) {
                selectedProjects.add(item);
            }
        }
        return selectedProjects;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs it for string resources and locale date
        // formatting.
        context = parent.getContext();
        ItemProjecttBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_projectt, parent, false);
        return new ProductViewHolder(binding);
    }

    public int getSelectedItemCount() {
        return selectedIds.size();
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        final ProjectItem item = filteredData.get(position);
        holder.binding.setProjectItem(item);

        //convert date to locale date
        holder.binding.textViewModifiedDate.setText(context.getString(R.string.lbl_modified, Utils.getLocaleDateFormat(context, new Date(item.getLastModified()))));
        // A last-shared value of 0 is taken as never shared and shown as "_".
        if (item.getLastShared() != 0) {
            //formatted date
            holder.binding.textViewSharedDate.setText(context.getString(R.string.lbl_last_shared, Utils.getLocaleDateFormat(context, new Date(item.getLastShared()))));
        } else {
            holder.binding.textViewSharedDate.setText(context.getString(R.string.lbl_last_shared, "_"));
        }

        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // run the previous row's listener and change the selection.
        holder.binding.checkBox.setOnCheckedChangeListener(null);

        //if true, your checkbox will be selected, else unselected
        holder.binding.checkBox.setTag(item);
        holder.binding.checkBox.setChecked(item.isSelected());

        holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ProjectItem projectItem = (ProjectItem) buttonView.getTag();

                if (projectItem != null) {

                    // An id is added only when the box is checked and the id is not yet listed, so
                    // the list holds no duplicates; any other case goes to the removal path.
                    if (holder.binding.checkBox.isChecked() && !selectedIds.contains(projectItem.getProjectId()))
                    {
                        selectedIds.add(projectItem.getProjectId());
                        projectItem.setSelected(isChecked);

                        mListener.onItemClicked(selectedIds.size());
                    }
                    else {
                        // This path also reports the new count through onItemClickedCheckox.
                        updateSelectionRemove(false, projectItem.getProjectId());
                    }
                    // Keeps the selection mode's count, and ends it at zero.
                    mListener.onCheckBoxClick(selectedIds.size());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    /**
     * Selects all or none of the visible rows; ids are cleared first so afterwards they match only
     * filteredData, e.g. 3 rows shown out of 10 gives 3 ids and a count of 3, while hidden items
     * keep their old flags.
     */
    public void updateSelection(boolean isSelected) {
        selectedIds.clear();
        for (ProjectItem item : filteredData) {
            item.setSelected(isSelected);
            if (isSelected)
                selectedIds.add(item.getProjectId());
        }

        notifyDataSetChanged();
        // getItemCount is the filtered size, which equals the number of ids just added when
        // selecting.
        mListener.onItemClicked(isSelected ? getItemCount() : 0);
    }

    /**
     * Only acts when isSelected is false; with true nothing changes, but the count is still
     * reported.
     */
    public void updateSelectionRemove(boolean isSelected, long projectId) {
        for (ProjectItem item : filteredData) {
            if (!isSelected && item.getProjectId() == projectId) {
                selectedIds.remove(item.getProjectId());
                item.setSelected(isSelected);
            }
        }
        mListener.onItemClickedCheckox(selectedIds.size());

    }

    public void resetListItems() {
        selectedIds.clear();
        resetSelection();
        notifyDataSetChanged();
    }


    /**
     * Only the row container has click listeners set here.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemProjecttBinding binding;

        public ProductViewHolder(ItemProjecttBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.linearLayoutItem.setOnClickListener(this);
            // A long press selects the row and starts the selection mode.
            binding.linearLayoutItem.setOnLongClickListener(v -> {
                // Checking the box runs the change listener set in onBindViewHolder, so the row is
                // added to the selection before onLongClick; if the box was already checked no
                // change fires.
                binding.checkBox.setChecked(true);
                mListener.onLongClick(getLayoutPosition(), filteredData.get(getLayoutPosition()));
                return true;
            });
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.checkBox) {
                ProjectItem item = filteredData.get(getLayoutPosition());
                if(binding.checkBox.isChecked() && !selectedIds.contains(item.getProjectId())){
                    selectedIds.add(item.getProjectId());
                   }
                else {
                    selectedIds.remove(item.getProjectId());
                }
                item.setSelected(binding.checkBox.isChecked());
                mListener.onItemClicked(selectedIds.size());
            } else if (id == R.id.linearLayoutItem) {
                mListener.onItemClick(getLayoutPosition(), filteredData.get(getAdapterPosition()));
            }
        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both the query and the fields are lower-cased, so matching ignores case; an empty
            // query matches every item because every string contains "", e.g. "lab" matches a name
            // "Lab Fit".
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            int count = items.size();
            final List<ProjectItem> values = new ArrayList<ProjectItem>(count);
            String filterableName = "";
            String filterableFor = "";

            for (int i = 0; i < count; i++) {
                filterableName = items.get(i).getProjectName().toLowerCase();
                filterableFor = items.get(i).getProjectFor().toLowerCase();

                // An item is kept if either its name or its "for" text contains the query.
                if (filterableName.contains(filterString) || filterableFor.contains(filterString)) {
                    values.add(items.get(i));
                }
            }

            results.values = values;
            results.count = values.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            filteredData = (ArrayList<ProjectItem>) results.values;
            notifyDataSetChanged();
            mListener.onFilterCompleted(results.count);
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever the position.
        return R.id.swipeLayout;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

}
