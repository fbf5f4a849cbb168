/*
 * Drives a single-choice list of projects in which each row, inflated from item_project_list, has
 * a radio button. Clicking a row's radio button stores that row's position in selectedPosition,
 * redraws every row and hands the item at that position to the listener. Subclasses write
 * onBindViewHolder and compare each position with selectedPosition to show which row is chosen.
 * The adapter keeps the list reference it was given, so later changes to that list show up in the
 * count and in binding.
 */
package com.selvovel.rokcatalog.projects.projectlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemProjectListBinding;
import com.selvovel.rokcatalog.model.ProjectItem;

import java.util.List;

public abstract class ProjectBaseAdapter
        extends RecyclerView.Adapter<ProjectBaseAdapter.ProjectViewHolder> {

    /**
     * Called on each radio click with the item at the clicked position.
     */
    public interface ProjectSelectListener {
        void onProjectSelected(ProjectItem projectItem);
    }

    /**
     * -1 matches no position, so no row is drawn as chosen until the first click.
     */
    protected int selectedPosition = -1; // no default selection
    protected ProjectSelectListener listener;
    protected List<ProjectItem> ProjectItems;

    public ProjectBaseAdapter(List<ProjectItem> ProjectItems, ProjectSelectListener listener) {
        this.listener = listener;
        this.ProjectItems = ProjectItems;
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemProjectListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_project_list, parent, false);
        return new ProjectViewHolder(binding);
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemProjectListBinding mBinding;

        public ProjectViewHolder(ItemProjectListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;

            mBinding.btnRadioProject.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Set before the refresh and the callback, so the rebind and the listener both see the
            // new choice.
            selectedPosition = getLayoutPosition();
            // A full refresh is used because the previously chosen row may be anywhere and must be
            // redrawn as unchecked.
            notifyDataSetChanged();
            listener.onProjectSelected(ProjectItems.get(selectedPosition));
        }

    }

    @Override
    public int getItemCount() {
        return ProjectItems.size();
    }
}
