/*
 * Shows a filterable list of projects with multi-select for the tablet layout. items is the full
 * list and filteredData the rows on screen; the filter rebuilds filteredData from items, and
 * binding, the count and item ids read filteredData. Selection is kept as selectedIds of project
 * ids plus each item's selected flag, and both are changed together by the checkbox listener,
 * updateSelection and updateSelectionRemove, which then report the count to the listener. A tap on
 * a row's name sends that project's id to the listener, and dates are formatted with the row
 * view's own context.
 */
package com.selvovel.rokcatalog.projects.projectlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemProjectBinding;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectListTabletAdapter extends RecyclerView.Adapter<ProjectListTabletAdapter.ProjectViewHolder> implements Filterable {
    /**
     * The full, unfiltered list that the filter scans.
     */
    List<ProjectItem> items = new ArrayList<>();
    List<Long> selectedIds = new ArrayList<>();
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Starts as the same reference as items, until a filter result replaces it.
     */
    private List<ProjectItem> filteredData = null;
    OnItemClickListener mListner;

    public ProjectListTabletAdapter(List<ProjectItem> items, OnItemClickListener listener) {
        this.items = items;
        this.mListner = listener;
        this.filteredData = items;
    }

    /**
     * Copies the ids into a primitive array in selection order; with nothing selected the array is
     * empty.
     */
    public long[] getSelectedItems() {
        long selectedProjects[] = new long[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
            selectedProjects[i] = selectedIds.get(i);
        }
        return selectedProjects;
    }

    /**
     * Reads flags from the full list, so selected items hidden by the filter are still returned.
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

    /**
     * Selects or clears every visible row; ids are cleared first, so e.g. 4 visible rows out of 12
     * give 4 ids and a count of 4, while hidden items keep their flags.
     */
    public void updateSelection(boolean isSelected) {
        selectedIds.clear();
        for (ProjectItem item : filteredData) {
            item.setSelected(isSelected);
            if (isSelected)
                selectedIds.add(item.getProjectId());
        }
        notifyDataSetChanged();
        mListner.onItemClicked(isSelected ? getItemCount() : 0);
    }

    /**
     * Only acts when isSelected is false; passing true changes nothing but still reports the
     * count.
     */
    public void updateSelectionRemove(boolean isSelected, long projectId) {
        for (ProjectItem item : filteredData) {
            if (!isSelected && item.getProjectId() == projectId) {
                selectedIds.remove(item.getProjectId());
                item.setSelected(isSelected);
            }
        }
        mListner.onItemClickedCheckox(selectedIds.size());
    }

    public List<ProjectItem> getList() {
        return filteredData;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemProjectBinding itemProjectBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_project,
                viewGroup, false);

        return new ProjectViewHolder(itemProjectBinding);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, int position) {
        // position indexes filteredData, the list getItemCount reports on.
        ProjectItem item = filteredData.get(position);
        holder.itemProjectBinding.setProjectItem(item);
        // convert date to locale date

        holder.itemProjectBinding.txtLblProjectModified.setText(Utils.
                getLocaleDateFormat(holder.itemProjectBinding.getRoot().getContext(),
                        new Date(item.getLastModified())));
        // 0 is taken as never shared and leaves the shared date empty.
        if (item.getLastShared() == 0) {
            holder.itemProjectBinding.txtLblProjecShared.setText("");
        } else {
            holder.itemProjectBinding.txtLblProjecShared.setText(Utils.
                    getLocaleDateFormat(holder.itemProjectBinding.getRoot().getContext(),
                            new Date(item.getLastShared())));
        }

        // Removing the listener before setChecked stops the restored state of a recycled row from
        // changing the selection.
        holder.itemProjectBinding.checkboxProject.setOnCheckedChangeListener(null);
        //if true, your checkbox will be selected, else unselected
        holder.itemProjectBinding.checkboxProject.setTag(item);
        holder.itemProjectBinding.checkboxProject.setChecked(item.isSelected());

        holder.itemProjectBinding.checkboxProject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ProjectItem projectItem = (ProjectItem) buttonView.getTag();

                if (projectItem != null) {
                    // Adds the id only when checked and not yet listed, which keeps ids unique;
                    // every other case takes the removal path.
                    if (holder.itemProjectBinding.checkboxProject.isChecked() && !selectedIds.contains(projectItem.getProjectId())) {
                        selectedIds.add(projectItem.getProjectId());
                        projectItem.setSelected(isChecked);
                        mListner.onItemClicked(selectedIds.size());
                    } else {
                        // Removal clears the item's flag and reports the count through
                        // onItemClickedCheckox.
                        updateSelectionRemove(false, projectItem.getProjectId());
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    /**
     * Callbacks to the screen that holds the list; the count methods receive the selection or
     * result size after each change.
     */
    public interface OnItemClickListener {
        void onItemNameClick(long projectId);

        void onItemClicked(int size);

        void onItemClickedCheckox(int size);

        void onSearchCompleted(int size);

        void onDuplicateClicked(long id);

    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemProjectBinding itemProjectBinding;

        public ProjectViewHolder(ItemProjectBinding itemProjectBinding) {
            super(itemProjectBinding.getRoot());
            this.itemProjectBinding = itemProjectBinding;
            // Only the name text gets this click listener.
            this.itemProjectBinding.txtLblProjectName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.txtLblProjectName) {
                // Sends the id of the project in the tapped row of the filtered list.
                mListner.onItemNameClick(filteredData.get(getLayoutPosition()).projectId);
            } else if (id == R.id.checkboxProject) {
                ProjectItem item = filteredData.get(getLayoutPosition());
                if(itemProjectBinding.checkboxProject.isChecked() && !selectedIds.contains(item.getProjectId())){
                    selectedIds.add(item.getProjectId());
                }
                    else {
                    selectedIds.remove(item.getProjectId());
                }
                item.setSelected(itemProjectBinding.checkboxProject.isChecked());
                mListner.onItemClicked(selectedIds.size());
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are project ids taken from the filtered list.
        return filteredData.get(position).projectId;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Query and fields are lower-cased, so matching ignores case; an empty query keeps
            // every item.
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
            // Reports the size of the new list after the redraw.
            mListner.onSearchCompleted(filteredData.size());
        }
    }
}
