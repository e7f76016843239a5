/*
 * Lists addons in a two-column grid that a search box can filter. onCreate first checks
 * connectivity: with no connected, available network it calls loadAddons, which parses the bundled
 * skin_craft.json into addonList and sets the adapter. Otherwise it shows a progress dialog and
 * sends a Volley GET, whose response and error go to listener objects that receive this activity
 * and the dialog. Each keystroke runs BehaviorFilter on whichever adapter is set at that moment.
 * The static instance field points at the live activity from onCreate until onDestroy.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.a;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.e0;
import com.aliendroid.alienads.i;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixlalia.modboats.R;
import com.ixlalia.modboats.adapter.BehaviorAdapter;
import com.ixlalia.modboats.adapter.BehaviorFilter;
import com.ixlalia.modboats.model.Addon;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListAddonsActivity extends AppCompatActivity {
    /**
     * Filled by loadAddons; the adapter is built over this same list object.
     */
    public ArrayList<Addon> addonList;
    public static ListAddonsActivity instance;
    public RecyclerView recyclerView;
    /**
     * Null until a list is loaded; the search box filters through whatever it holds.
     */
    public BehaviorAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_addons);
        // The static instance lets other classes reach this activity until onDestroy clears it.
        ListAddonsActivity.instance = this;
        this.recyclerView = findViewById(R.id.recyclerView);
        this.recyclerView.setHasFixedSize(true);
        // Two columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        this.recyclerView.setLayoutManager(layoutManager);
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                ListAddonsActivity.this.finish();
            }
        });
        addonList = new ArrayList<>();

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // With no active network, or one that is not connected or not available, the bundled data
        // is used so the list still appears offline.
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
            loadAddons();
        } else {
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage("Loading...");
            pd.show();

            // Request the addon list from the network.
            StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, a.dataUrl,
                    new AddonsResponseListener(this, pd), new AddonsErrorListener(this));
            // A new request queue is created on each onCreate. The request runs asynchronously, so
            // the ad setup and search listener below run before any response arrives.
            Volley.newRequestQueue(this).add(jsonObjectRequest);
        }

        RelativeLayout layAds = findViewById(R.id.layAds);

        // Chooses an ad call by string value, with layAds as the container; a value that matches
        // no case calls nothing.
        switch (a.N) {
            case "ADMOB":
                e0.a(this, layAds, a.O, a.c0, a.a0,a.f0,a.g0, a.h0,a.i0_2, a.j0);
                break;

            case "APPLOVIN-D":
                i.a(this, layAds, a.O, a.Q, a.a0);
                break;

            case "APPLOVIN-M":
                e0.b(this, layAds, a.O, a.c0, a.a0);
                break;

            case "FACEBOOK":
                i.b(this, layAds, a.O,  a.Q, a.a0);
                break;

            case "UNITY":
                i.f(this, layAds, a.O, a.Q, a.a0);
                break;
            case "STARTAPP":
                i.e(this, layAds, a.O, a.a0);
                break;
            case "IRON":
                i.d(this, layAds, a.O, a.Q, a.a0);
                break;
            case "GOOGLE-ADS":
                i.c(this, layAds, a.O, a.Q, a.a0);
                break;
        }

        EditText mText = (EditText) this.findViewById(R.id.edt_search_text);
        mText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Whitespace-only input counts as empty, so "   " filters with "" instead of with
                // spaces.
                if (s.toString().trim().length() == 0) {
                    new BehaviorFilter(adapter).filter("");
                } else {
                    new BehaviorFilter(adapter).filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reads the whole asset in one read, sized by available(), and decodes it as UTF-8 before
     * parsing.
     */
    public final void loadAddons() {
        String json = null;
        try {
            InputStream is = getAssets().open("skin_craft.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        try {
            // Expects an object whose "Addons" array holds one object per addon. getString and
            // getInt throw on a missing key, so a single bad entry stops the loop.
            JSONObject obj = new JSONObject(json);
            JSONArray addons = obj.getJSONArray("Addons");

            for (int i = 0; i < addons.length(); i++) {

                JSONObject jo = addons.getJSONObject(i);
                Addon addon = new Addon();

                // Reading "id" makes it a required numeric field even though its value is not
                // kept.
                jo.getInt("id");
                addon.title = jo.getString("name_add");
                addon.url = jo.getString("add_url");
                addon.urlB = jo.getString("addB_url");
                addon.urlR = jo.getString("addR_url");
                addon.imageUrl = jo.getString("view_add");
                addon.description = jo.getString("des_add");

                this.addonList.add(addon);
            }

            // The adapter is set only after every entry has parsed; on a JSONException, the
            // entries read so far stay in addonList but no adapter is set.
            adapter = new BehaviorAdapter(this.addonList, ListAddonsActivity.this);
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            // A parse failure is shown to the user as the exception's text.
            Toast.makeText(ListAddonsActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops it from holding on to the destroyed activity.
        instance = null;
    }
}
