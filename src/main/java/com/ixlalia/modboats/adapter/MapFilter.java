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
        FilterResults results = new FilterResults();
        if (query.isEmpty()) {
            // An empty query shares the full list object again.
            results.values = MapAdapter.allItems;
        } else {

            ArrayList<MapItem> filteredList = new ArrayList<>();
            // Always filters from allItems, so a shorter query widens results again.
            for (MapItem tutorial : MapAdapter.allItems) {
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
            MapAdapter.visibleItems = (ArrayList<MapItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
