/*
 * Handles a successful addons request. It closes the progress dialog and parses the body's
 * "Addons" array into Addon objects appended to the activity's addonList. It then sets a new
 * BehaviorAdapter over that list on the activity's RecyclerView. Any JSONException is printed and
 * shown in a long toast.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixlalia.modboats.adapter.BehaviorAdapter;
import com.ixlalia.modboats.model.Addon;

public final class AddonsResponseListener implements com.android.volley.Response.Listener<String> {
    public final ListAddonsActivity activity;
    public final ProgressDialog dialog;

    public AddonsResponseListener(ListAddonsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String obj) {
        String response = (String) obj;
        // Dismissed before parsing, so the dialog closes even when the body fails to parse.
        dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("Addons");
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                // The id is read only so that a missing or non-integer id throws; its value is
                // discarded.
                jsonObject.getInt("id");
                String name = jsonObject.getString("name_add");
                String url_add = jsonObject.getString("add_url");
                String addB_url = jsonObject.getString("addB_url");
                String addR_url = jsonObject.getString("addR_url");
                String view_add = jsonObject.getString("view_add");
                String des_add = jsonObject.getString("des_add");
                Addon item = new Addon(name, url_add, addB_url, addR_url, view_add, des_add);
                // Items are appended, so a later response adds to the same list. A failure partway
                // through keeps the earlier items but installs no new adapter.
                activity.addonList.add(item);
            }

            activity.adapter = new BehaviorAdapter(activity.addonList, activity);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
