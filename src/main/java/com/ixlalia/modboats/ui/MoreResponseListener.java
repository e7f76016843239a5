/*
 * Success callback for the More list. It dismisses the progress dialog and maps each object in the
 * "More" array to a MoreItem of id, title, image and link. Each item is added to the activity's
 * items, and a fresh MoreAdapter is set on the RecyclerView. JSON errors are printed and toasted.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixlalia.modboats.adapter.MoreAdapter;
import com.ixlalia.modboats.model.MoreItem;

public final class MoreResponseListener implements com.android.volley.Response.Listener<String> {
    public final ListMoreActivity activity;
    public final ProgressDialog dialog;

    public MoreResponseListener(ListMoreActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String obj) {
        String response = (String) obj;
        dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("More");
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                // Here the id is kept in the item; any missing key throws before the item is
                // added.
                MoreItem item = new MoreItem(jsonObject.getInt("id"),
                        jsonObject.getString("title"),
                        jsonObject.getString("image"),
                        jsonObject.getString("link")
                );
                activity.items.add(item);
            }

            // Reached only after every element parsed. On a mid-array failure, items keeps the
            // earlier elements but no adapter is set.
            activity.adapter = new MoreAdapter(activity.items, activity);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
