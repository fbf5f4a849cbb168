/*
 * Binds each single-choice project row: it puts the item into the row binding, checks the radio
 * button only for selectedPosition, and colours the heading and the "for" text with one colour
 * resource for the chosen row and another for every other row.
 */
package com.selvovel.rokcatalog.projects.projectlist;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.model.ProjectItem;

import java.util.List;

public class ProjectListDialogMobileAdapter extends ProjectBaseAdapter {

    Context mContext;

    public ProjectListDialogMobileAdapter(Context context, List<ProjectItem> ProjectItems, ProjectSelectListener listener) {
        super(ProjectItems, listener);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        ProjectItem item = ProjectItems.get(position);

        holder.mBinding.setProjectItem(item);
        // Both the checked state and both colours are set on every bind, in both branches, because
        // a recycled row view still holds the state of the row it showed before.
        holder.mBinding.btnRadioProject.setChecked(selectedPosition == position);

        if (selectedPosition == position) {
            holder.mBinding.textViewProjectHeading.setTextColor(ContextCompat.getColor(mContext, R.color.color_2a79c4));
            holder.mBinding.textViewProjectFor.setTextColor(ContextCompat.getColor(mContext, R.color.color_2a79c4));
        } else {
            holder.mBinding.textViewProjectHeading.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d2d2d));
            holder.mBinding.textViewProjectFor.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d2d2d));
        }

    }
}
