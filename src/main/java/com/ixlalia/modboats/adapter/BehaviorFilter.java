package com.ixlalia.modboats.adapter;

import android.widget.Filter;

import com.ixlalia.modboats.model.Addon;

import java.util.ArrayList;

/**
 * Case-insensitive title filter for BehaviorAdapter, writing results straight into the adapter's
 * static lists.
 */
public final class BehaviorFilter extends Filter {
    public final BehaviorAdapter adapter;

    public BehaviorFilter(BehaviorAdapter behaviorAdapter) {
        this.adapter = behaviorAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Lower-cases both sides, so "Boat" matches "boat"; a null constraint throws here.
        String query = constraint.toString().toLowerCase();
        // If there's nothing to filter on, return the original data for your list
        FilterResults results = new FilterResults();
        if (query.isEmpty()) {
            // An empty query restores the full list by sharing the same object.
            results.values = BehaviorAdapter.allItems;
        } else {

           ArrayList<Addon> filteredList = new ArrayList<>();
            // Always searches allItems, so narrowing a query never loses items hidden by the
            // previous one.
            for (Addon tutorial : BehaviorAdapter.allItems) {
                if (tutorial.title.toLowerCase().contains(query)) {
                    filteredList.add(tutorial);
                }
            }
            // Only handed back: performFiltering runs off the main thread, so the shown list is
            // replaced in publishResults, together with notifyDataSetChanged.
            results.values = filteredList;
        }
        return results;

    }

    @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // Shows the filtered list and redraws, both on the main thread.
            BehaviorAdapter.visibleItems = (ArrayList<Addon>) results.values;
        adapter.notifyDataSetChanged();
    }
}
