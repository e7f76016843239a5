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

        if (query.isEmpty()) {
            // An empty query restores the full list by sharing the same object.
            BehaviorAdapter.visibleItems = BehaviorAdapter.allItems;
        } else {

           ArrayList<Addon> filteredList = new ArrayList<>();
            // Always searches allItems, so narrowing a query never loses items hidden by the
            // previous one.
            for (Addon tutorial : BehaviorAdapter.allItems) {
                if (tutorial.title.toLowerCase().contains(query)) {
                    filteredList.add(tutorial);
                }
            }
            // Assigned during performFiltering, which Filter runs off the main thread, before
            // notifyDataSetChanged is called.
            BehaviorAdapter.visibleItems = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = BehaviorAdapter.visibleItems;
        return results;

    }

    @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // Reassigns the same list already stored in performFiltering, then redraws on the main
            // thread.
            BehaviorAdapter.visibleItems = (ArrayList<Addon>) results.values;
        adapter.notifyDataSetChanged();
    }
}
