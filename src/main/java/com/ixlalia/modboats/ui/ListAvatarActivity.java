/*
 * Shows skins in a two-column grid with a search box. When the active network reports both
 * connected and available, onCreate fetches the server data with Volley, passing the progress
 * dialog to SkinsResponseListener and errors to SkinsErrorListener. Otherwise loadSkins parses the
 * bundled skin_craft.json on the main thread. Each change to the search text builds a new
 * SkinFilter over the current adapter.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixlalia.modboats.R;
import com.ixlalia.modboats.adapter.SkinAdapter;
import com.ixlalia.modboats.adapter.SkinFilter;
import com.ixlalia.modboats.model.SkinItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists skins in a searchable grid, filled from the network when a connection is up
 * and otherwise from the bundled JSON asset.
 */
public class ListAvatarActivity extends AppCompatActivity {
    /**
     * Grid of skins; it gets its adapter only once a load path has finished.
     */
    public RecyclerView recyclerView;
    public SkinAdapter adapter;
    public ArrayList<SkinItem> skinList;

    /**
     * Offline fallback: reads the "Skin" array from the asset file into skinList.
     */
    public final void loadSkins() {
        try {
            InputStream inputStream = getAssets().open("skin_craft.json");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            // Only the "Skin" array is used. An element without name_skin, skin_url or view_skin
            // makes getString throw JSONException, which ends the loop with a toast; items parsed
            // before it stay in skinList, but no adapter is set.
            JSONArray skins = new JSONObject(new String(buffer, "UTF-8")).getJSONArray("Skin");
            for (int i = 0; i < skins.length(); i++) {
                JSONObject skinObject = skins.getJSONObject(i);
                SkinItem skin = new SkinItem();
                // The id value is thrown away, yet an element without an integer id still stops
                // parsing with a JSONException.
                skinObject.getInt("id");
                skin.title = skinObject.getString("name_skin");
                skin.url = skinObject.getString("skin_url");
                skin.imageUrl = skinObject.getString("view_skin");
                skinList.add(skin);
            }
            // The adapter is built only after every element has parsed, so a JSON error leaves the
            // grid empty.
            adapter = new SkinAdapter(skinList, this);
            recyclerView.setAdapter(adapter);
        } catch (IOException | JSONException e) {
            // Read or parse errors are shown to the user as the exception text instead of being
            // thrown.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_map);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Must exist before either load path runs, because loadSkins appends to it.
        skinList = new ArrayList<>();

        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, and that case falls through
        // to the bundled asset.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            dialog.show();

            // Fetches the whole data document from a.dataUrl, which the tests point at a local
            // server; the response listener receives the dialog.
            StringRequest request = new StringRequest(Request.Method.GET, androidx.appcompat.a.dataUrl,
                    new SkinsResponseListener(this, dialog), new SkinsErrorListener(this));
            Volley.newRequestQueue(this).add(request);
        } else {
            // The offline path runs on the main thread and fills the grid at once.
            loadSkins();
        }

        EditText edtSearch = findViewById(R.id.edt_search_text);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only input is passed as ""; any other text is passed as
                // typed, without trimming.
                new SkinFilter(adapter).filter(s.toString().trim().length() == 0 ? "" : s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
