/*
 * Shows a two-column grid of map entries, with a back button, a search box and a banner slot. In
 * onCreate it checks whether the device has a connected, available network. If it does, it sends
 * one GET string request to a configured URL and passes this activity and a loading dialog to
 * separate response and error listener objects. If it does not, it builds the list straight away
 * from a bundled JSON asset through loadMaps. Each keystroke in the search box wraps the current
 * adapter in a new MapFilter.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalia.modboats.R;
import com.ixlalia.modboats.adapter.MapAdapter;
import com.ixlalia.modboats.adapter.MapFilter;
import com.ixlalia.modboats.model.MapItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListMapActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public MapAdapter adapter;
    /**
     * Created empty in onCreate before any load runs, so loadMaps depends on onCreate having run
     * first; each call appends, so loading twice duplicates every entry.
     */
    public ArrayList<MapItem> maps;
    public static ListMapActivity instance;
    /**
     * Reads the whole "skin_craft.json" asset, walks its "Maps" array and maps each object to a
     * MapItem, then sets a fresh MapAdapter over the whole list. If any object lacks a key or the
     * text is not JSON, the JSONException stops the loop and appears as a long toast; items added
     * before the failure stay in maps, but no adapter is set.
     */
    public final void loadMaps() {
        try {
            String jsonString = null;
            try {
                // An IOException here is only logged, and jsonString stays null when it reaches
                // the JSONObject constructor below.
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
            JSONArray mapsArray = jsonObj.getJSONArray("Maps");

            // Entries are appended in array order, so an array of three objects adds three
            // MapItems, with element 0 first.
            for (int i = 0; i < mapsArray.length(); i++) {
                JSONObject mapObject = mapsArray.getJSONObject(i);
                MapItem map = new MapItem();

                mapObject.getInt("id");
                map.title = mapObject.getString("name_map");
                map.downloadUrl = mapObject.getString("map_url");
                map.imageUrl = mapObject.getString("view_map");
                map.description = mapObject.getString("des_map");

                maps.add(map);
            }
            // The adapter is built only after the whole array has parsed, so the grid gets all the
            // entries at once rather than growing row by row.
            adapter = new MapAdapter(maps, this);
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_map);
        // Static handle to the live screen, cleared again in onDestroy.
        instance = this;
        recyclerView = findViewById(R.id.recyclerView);
        // Declares that content changes do not resize the RecyclerView itself, so item updates
        // skip a relayout of its parent.
        recyclerView.setHasFixedSize(true);
        // Two spans per row, so for example five entries fill three rows, with the last row half
        // full.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        maps = new ArrayList<>();

        //check internet
        ConnectivityManager connManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        boolean isConnected = false;
        // All three checks must pass; a null activeNetwork (no network at all) leaves isConnected
        // false and takes the offline asset path.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            isConnected = true;
        }
        if(isConnected){
            // The dialog is shown before the request is queued and handed to the response
            // listener; nothing in this method dismisses it.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            dialog.show();

            // On this branch loadMaps is not called here, so filling maps and the adapter depends
            // on the listener objects that receive this activity.
            com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, androidx.appcompat.a.dataUrl,
                    new MapsResponseListener(ListMapActivity.this, dialog),
                    new MapsErrorListener(ListMapActivity.this));

            // A new request queue is created for this single request rather than shared across
            // screens.
            com.android.volley.toolbox.Volley.newRequestQueue(ListMapActivity.this).add(jsonObjectRequest);
        }else{
            loadMaps();
        }

        //banner
        RelativeLayout layAds = findViewById(R.id.layAds);
        // Picks the banner setup by exact, case-sensitive string match; any other value falls to
        // default and leaves layAds empty. The value must be non-null, because a Java switch on a
        // null String throws NullPointerException.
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

        //search
        EditText edtSearch = findViewById(R.id.edt_search_text);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input such as "   " trims to length 0 and is filtered as ""; any
                // other text is passed untrimmed, so " boat" keeps its leading space.
                if (s.toString().trim().length()==0) {
                    // The adapter field is read on each keystroke, so the filter always wraps
                    // whichever adapter the latest load assigned.
                    new MapFilter(adapter).filter("");
                } else {
                    new MapFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the static reference stops it from keeping a destroyed activity reachable; code
        // reading instance must expect null from here on.
        instance = null;
    }
}
