/*
 * Parses an ads-settings response and copies its values into static fields of class a. Each
 * element of the "Ads" array overwrites the same set of fields, so with several elements the last
 * one wins. An empty array changes nothing. A JSONException is only printed, and fields already
 * assigned keep their new values.
 */
package com.ixlalia.modboats.ui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsResponseListener implements com.android.volley.Response.Listener<String> {
    @Override
    public void onResponse(String obj) {
        try {
            // Throws, skipping every assignment, if the body is not a JSON object or has no "Ads"
            // array.
            JSONArray jSONArray = new JSONObject(obj).getJSONArray("Ads");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Each getString throws when its key is missing, so assignments after a missing
                // key in this element are skipped.
                androidx.appcompat.a.statusApp = jSONObject.getString("status_app");
                androidx.appcompat.a.linkRedirect = jSONObject.getString("link_redirect");
                androidx.appcompat.a.N = jSONObject.getString("select_main_ads");
                androidx.appcompat.a.O = jSONObject.getString("select_backup_ads");
                androidx.appcompat.a.P = jSONObject.getString("main_ads_intertitial");
                androidx.appcompat.a.Q = jSONObject.getString("main_ads_banner");
                androidx.appcompat.a.R = jSONObject.getString("main_ads_rewards");
                androidx.appcompat.a.a0 = jSONObject.getString("backup_ads_banner");
                androidx.appcompat.a.S = jSONObject.getString("backup_ads_intertitial");
                androidx.appcompat.a.b0 = jSONObject.getString("backup_ads_rewards");
                androidx.appcompat.a.surveyApiKey = jSONObject.getString("survey_api_key");
                androidx.appcompat.a.d0 = jSONObject.getString("initialize_sdk");
                androidx.appcompat.a.e0 = jSONObject.getString("initialize_sdk_backup_ads");
                // The only integer read here. A value that cannot be read as an int throws and
                // stops the remaining assignments.
                androidx.appcompat.a.o0 = jSONObject.getInt("interval_intertitial");
                androidx.appcompat.a.f0 = jSONObject.getString("high_paying_keyword_1");
                androidx.appcompat.a.g0 = jSONObject.getString("high_paying_keyword_2");
                androidx.appcompat.a.h0 = jSONObject.getString("high_paying_keyword_3");
                androidx.appcompat.a.i0_2 = jSONObject.getString("high_paying_keyword_4");
                androidx.appcompat.a.j0 = jSONObject.getString("high_paying_keyword_5");
                androidx.appcompat.a.c0 = jSONObject.getString("native_for_admob");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
