/*
 * Lists a configuration's documents as underlined, colored titles and reports taps to a
 * RegionClickListener. Each bind wraps the title in a SpannableString with an UnderlineSpan over
 * its full length. A tap on the title records the row, hands the listener that document and the
 * layout position, and rebinds every row. The Context used for colors is captured from the parent
 * when holders are created.
 */
package com.selvovel.rokcatalog.products.configurator.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemDocumentBinding;
import com.selvovel.rokcatalog.model.ConfigDocuments;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.RegionViewHolder> {
    /**
     * The constructor replaces this with the caller's list as given, with no copy.
     */
    private List<ConfigDocuments> items = new ArrayList<>();

    /**
     * Adapter position of the last tapped row; -1 until the first tap.
     */
    private int selectedRowPosition = -1;
    private RegionClickListener listener;
    /**
     * Set in onCreateViewHolder, so it stays null until the first holder exists; onBindViewHolder
     * needs it for the title color.
     */
    private Context context;

    public DocumentAdapter(List<ConfigDocuments> items, RegionClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemDocumentBinding itemDocBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_document, parent, false);
        return new RegionViewHolder(itemDocBinding);
    }

    @Override
    public void onBindViewHolder(final RegionViewHolder holder, final int position) {
        ConfigDocuments doc = items.get(position);

        SpannableString ss = new SpannableString(doc.Title);
        // The span runs from 0 to the title length, so the whole title is underlined.
        ss.setSpan(new UnderlineSpan(), 0, doc.Title.length(), 0);
        holder.itemDocumentBinding.txtDocTitle.setTextColor(ContextCompat.getColor(context, R.color.color_2a79c4));
        holder.itemDocumentBinding.txtDocTitle.setText(ss);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so row 2 has id 2.
        return position;
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        ItemDocumentBinding itemDocumentBinding;

        public RegionViewHolder(ItemDocumentBinding itemDocumentBinding) {
            super(itemDocumentBinding.getRoot());
            this.itemDocumentBinding = itemDocumentBinding;
            // Only the title text responds to taps, not the whole row.
            itemDocumentBinding.txtDocTitle.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Until the rebind from the previous tap is laid out the row has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectedRowPosition = getAdapterPosition();
            // items is indexed by adapter position, while the listener gets the layout position;
            // the two agree once pending updates are laid out.
            listener.onDocSelected(items.get(selectedRowPosition), getLayoutPosition());
            // Every row is rebound after each tap.
            notifyDataSetChanged();

        }
    }

    public interface RegionClickListener {
        void onDocSelected(ConfigDocuments doc, int position);
    }
}
