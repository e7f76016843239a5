/*
 * Handles a successful skin-list request. The progress dialog is closed and each element of the
 * "Skin" array becomes a SkinItem of name, skin URL and view string added to skinList. A new
 * SkinAdapter over that list is then set on the activity's RecyclerView. JSON failures are printed
 * and toasted.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixlalia.modboats.adapter.SkinAdapter;
import com.ixlalia.modboats.model.SkinItem;

public final class SkinsResponseListener implements com.android.volley.Response.Listener<String> {
    public final ListAvatarActivity activity;
    public final ProgressDialog dialog;

    public SkinsResponseListener(ListAvatarActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String obj) {
        String response = (String) obj;
        dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("Skin");
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                // The value is discarded; the call only makes a missing or non-integer id fail the
                // parse.
                jsonObject.getInt("id");
                String name = jsonObject.getString("name_skin");
                String url_skin = jsonObject.getString("skin_url");
                String view_skin = jsonObject.getString("view_skin");
                SkinItem item = new SkinItem(name, url_skin, view_skin);
                // Appended to the existing list, so items from an earlier response are kept.
                activity.skinList.add(item);
            }

            activity.adapter = new SkinAdapter(activity.skinList, activity);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
