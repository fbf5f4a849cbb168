/*
 * Shows projects as single-choice radio rows and reports the chosen project to
 * ProjectSelectListener. selectedPosition is the only selection state; each bind checks the radio
 * button and colors both text views depending on whether the row matches it.
 */
package com.selvovel.rokcatalog.projects.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemProjectListBinding;
import com.selvovel.rokcatalog.model.ProjectItem;

import java.util.List;

public class ProjectListDialogTabletAdapter extends RecyclerView.Adapter<ProjectListDialogTabletAdapter.ProjectViewHolder> {
    protected List<ProjectItem> ProjectItems;
    protected ProjectSelectListener listener;
    /**
     * -1 means nothing is selected, so no row starts checked or highlighted.
     */
    protected int selectedPosition = -1;
    Context mContext;

    /**
     * The listener is called on every radio tap without a null check, so it must not be null.
     */
    public ProjectListDialogTabletAdapter(Context context, List<ProjectItem> ProjectItems, ProjectSelectListener listener) {
        mContext = context;
        this.listener = listener;
        this.ProjectItems = ProjectItems;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProjectListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_project_list,
                parent, false);
        return new ProjectViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        ProjectItem product = ProjectItems.get(position);
        holder.mBinding.setProjectItem(product);
        // Only the row equal to selectedPosition is checked, so a recycled view never keeps an old
        // checked state.
        holder.mBinding.btnRadioProject.setChecked(position == selectedPosition);
        if (selectedPosition == position) {
            holder.mBinding.textViewProjectHeading.setTextColor(ContextCompat.getColor(mContext, R.color.color_2a79c4));
            holder.mBinding.textViewProjectFor.setTextColor(ContextCompat.getColor(mContext, R.color.color_2a79c4));

        } else {
            holder.mBinding.textViewProjectHeading.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d2d2d));
            holder.mBinding.textViewProjectFor.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d2d2d));
        }

    }

    @Override
    public int getItemCount() {
        return ProjectItems.size();
    }

    public interface ProjectSelectListener {
        void onProjectSelected(ProjectItem ProjectItem);
    }

    /**
     * RecyclerView View Holder
     */
    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemProjectListBinding mBinding;

        public ProjectViewHolder(ItemProjectListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Only the radio button is wired to clicks, not the whole row.
            mBinding.btnRadioProject.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectedPosition = getLayoutPosition();
            // Redraws every row so the previously selected row loses its check and highlight
            // before the listener is told about the new choice.
            notifyDataSetChanged();
            listener.onProjectSelected(ProjectItems.get(selectedPosition));
        }
    }

}
