package com.ixlalia.modboats.adapter;

import android.widget.Filter;

import com.ixlalia.modboats.model.MapItem;

import java.util.ArrayList;

/**
 * Case-insensitive title filter for MapAdapter, writing its static lists directly.
 */
public final class MapFilter extends Filter {
    public final MapAdapter adapter;

    public MapFilter(MapAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Lower-cases the query; a null constraint throws.
        String query = constraint.toString().toLowerCase();
        // If there's nothing to filter on, return the original data for your list
        if (query.isEmpty()) {
            // An empty query shares the full list object again.
            MapAdapter.visibleItems = MapAdapter.allItems;
        } else {

            ArrayList<MapItem> filteredList = new ArrayList<>();
            // Always filters from allItems, so a shorter query widens results again.
            for (MapItem tutorial : MapAdapter.allItems) {
                if (tutorial.title.toLowerCase().contains(query)) {
                    filteredList.add(tutorial);
                }
            }
            // Set off the main thread, before the adapter is notified.
            MapAdapter.visibleItems = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = MapAdapter.visibleItems;
        return results;

    }

    @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // Same list as already stored; then redraws on the main thread.
            MapAdapter.visibleItems = (ArrayList<MapItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
