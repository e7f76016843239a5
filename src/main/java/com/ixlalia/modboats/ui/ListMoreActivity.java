/*
 * Shows a two-column grid of "More" entries, with a back button and a banner slot but no search.
 * It follows the same online/offline pattern as the map list. With a connected network it sends
 * one GET request handled by MoreResponseListener and MoreErrorListener. Without one it parses the
 * "More" array of the bundled asset through loadItems. Unlike the map screen, it keeps no static
 * reference to itself.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalia.modboats.R;
import com.ixlalia.modboats.adapter.MoreAdapter;
import com.ixlalia.modboats.model.MoreItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListMoreActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public MoreAdapter adapter;
    /**
     * Starts empty in onCreate; loadItems only appends, so calling it twice lists every entry
     * twice.
     */
    public ArrayList<MoreItem> items;

    /**
     * Reads the same asset file as the map list but takes its "More" array, mapping id, title,
     * image and link onto each MoreItem before setting a new MoreAdapter over all of them. A
     * missing key or a non-JSON asset ends parsing with a long toast showing the exception, and no
     * adapter is set.
     */
    public final void loadItems() {
        try {
            String jsonString = null;
            try {
                InputStream inputStream = getAssets().open("skin_craft.json");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                jsonString = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            JSONObject jsonObj = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObj.getJSONArray("More");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MoreItem item = new MoreItem();

                // getInt accepts a JSON number or a numeric string, so "id": "7" yields 7, while
                // "id": "x" throws and aborts the whole load.
                item.id = jsonObject.getInt("id");
                item.title = jsonObject.getString("title");
                item.imageUrl = jsonObject.getString("image");
                item.url = jsonObject.getString("link");

                // Entries keep their array order in the grid list.
                items.add(item);
            }
            adapter = new MoreAdapter(items, this);
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Two columns, so seven entries take four rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        items = new ArrayList<>();

        //check internet
        ConnectivityManager connManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        boolean isConnected = false;
        // Requires a non-null active network that reports both connected and available; otherwise
        // the list comes from the asset.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            isConnected = true;
        }
        if(isConnected){
            // Shown before the request starts and passed to the response listener; this method
            // never dismisses it.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            dialog.show();

            com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, androidx.appcompat.a.dataUrl,
                    new MoreResponseListener(ListMoreActivity.this, dialog),
                    new MoreErrorListener(ListMoreActivity.this));

            // Each visit to this screen builds its own request queue for this one request.
            com.android.volley.toolbox.Volley.newRequestQueue(ListMoreActivity.this).add(jsonObjectRequest);
        }else{
            // The offline path fills the grid synchronously during onCreate, before the banner is
            // set up below.
            loadItems();
        }

        //banner
        RelativeLayout layAds = findViewById(R.id.layAds);
        // An unmatched string, including different letter case, takes default and shows no banner;
        // a null value would throw NullPointerException from the String switch.
        switch (androidx.appcompat.a.N) {
            case "ADMOB":
                com.aliendroid.alienads.e0.a(this, layAds,androidx.appcompat.a.O,androidx.appcompat.a.c0,androidx.appcompat.a.a0,
                        androidx.appcompat.a.f0,androidx.appcompat.a.g0,androidx.appcompat.a.h0,androidx.appcompat.a.i0_2,androidx.appcompat.a.j0);
                break;
            case "GOOGLE-ADS":
                com.aliendroid.alienads.i.c(this, layAds,androidx.appcompat.a.O,androidx.appcompat.a.Q,androidx.appcompat.a.a0);
                break;
            case "UNITY":
                com.aliendroid.alienads.i.f(this, layAds,androidx.appcompat.a.O,androidx.appcompat.a.Q,androidx.appcompat.a.a0);
                break;
            case "STARTAPP":
                com.aliendroid.alienads.i.e(this, layAds,androidx.appcompat.a.O,androidx.appcompat.a.a0);
                break;
            case "APPLOVIN-D":
                com.aliendroid.alienads.i.a(this, layAds,androidx.appcompat.a.O,androidx.appcompat.a.Q,androidx.appcompat.a.a0);
                break;
            case "APPLOVIN-M":
                com.aliendroid.alienads.e0.b(this, layAds,androidx.appcompat.a.O,androidx.appcompat.a.c0,androidx.appcompat.a.a0);
                break;
            case "IRON":
                com.aliendroid.alienads.i.d(this, layAds,androidx.appcompat.a.O,androidx.appcompat.a.Q,androidx.appcompat.a.a0);
                break;
            case "FACEBOOK":
                com.aliendroid.alienads.i.b(this, layAds,androidx.appcompat.a.O,androidx.appcompat.a.Q,androidx.appcompat.a.a0);
                break;
            default:
                break;
        }
    }
}
