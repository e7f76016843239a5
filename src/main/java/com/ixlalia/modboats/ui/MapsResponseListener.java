/*
 * Handles a successful map-list request. It closes the progress dialog and turns each element of
 * the "Maps" array into a MapItem added to the activity's maps list. It then installs a new
 * MapAdapter over that list on the RecyclerView. A JSONException is printed and shown as a long
 * toast.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixlalia.modboats.adapter.MapAdapter;
import com.ixlalia.modboats.model.MapItem;

public final class MapsResponseListener implements com.android.volley.Response.Listener<String> {
    public final ListMapActivity activity;
    public final ProgressDialog dialog;

    public MapsResponseListener(ListMapActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String obj) {
        String response = (String) obj;
        // Closed before parsing, so a bad body still dismisses the dialog.
        dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("Maps");
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                // Reads id only to require it; a missing or non-integer id throws and stops the
                // loop.
                jsonObject.getInt("id");
                String name = jsonObject.getString("name_map");
                String url_map = jsonObject.getString("map_url");
                String view_map = jsonObject.getString("view_map");
                String des_map = jsonObject.getString("des_map");
                MapItem item = new MapItem(name, url_map, view_map, des_map);
                activity.maps.add(item);
            }

            activity.adapter = new MapAdapter(activity.maps, activity);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
