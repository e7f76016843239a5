package com.ixlalia.modboats.adapter;

import android.widget.Filter;

import com.ixlalia.modboats.model.SkinItem;

import java.util.ArrayList;

/**
 * Case-insensitive title filter for SkinAdapter; roles of the two lists are swapped compared to
 * the other filters.
 */
public final class SkinFilter extends Filter {
    public final SkinAdapter adapter;

    public SkinFilter(SkinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Lower-cases the query; a null constraint throws.
        String query = constraint.toString().toLowerCase();
        // If there's nothing to filter on, return the original data for your list
        FilterResults results = new FilterResults();
        if (query.isEmpty()) {
            // An empty query shows visibleItems, the unfiltered source.
            results.values = SkinAdapter.visibleItems;
        } else {

            ArrayList<SkinItem> filteredList = new ArrayList<>();
            // Searches visibleItems, so each query starts from the full set.
            for (SkinItem tutorial : SkinAdapter.visibleItems) {
                if (tutorial.title.toLowerCase().contains(query)) {
                    filteredList.add(tutorial);
                }
            }
            // Only handed back: the shown list is replaced on the main thread in publishResults.
            results.values = filteredList;
        }
        return results;

    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // Shows the filtered list and redraws, both on the main thread.
        SkinAdapter.allItems = (ArrayList<SkinItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
