/*
 * Backs a RecyclerView of MapItem rows, each with a title and an image fetched by Picasso. Tapping
 * a row starts DetailMapsActivity with the row's position as an extra, then switches on the string
 * in a.N to call a method of z. MapFilter reads the static allItems and writes the static
 * visibleItems, then calls notifyDataSetChanged so the rows are rebound from the new list. Because
 * the fields are static, a new MapAdapter resets the lists for everything that reads them.
 */
package com.ixlalia.modboats.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.a;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.z;
import com.ixlalia.modboats.R;
import com.ixlalia.modboats.model.MapItem;
import com.ixlalia.modboats.ui.DetailMapsActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class MapAdapter extends RecyclerView.Adapter {

    /**
     * Unfiltered source for MapFilter, and what an empty query restores.
     */
    public static ArrayList<MapItem> allItems;
    /**
     * The list that is bound and counted; the constructor points it at the same object as
     * allItems.
     */
    public static ArrayList<MapItem> visibleItems;
    public Context context;

    /**
     * Points both static lists at items, dropping any earlier adapter's data.
     */
    public MapAdapter(ArrayList<MapItem> items, Context context) {
        allItems = items;
        visibleItems = items;
        this.context = context;
    }

    public final class MapViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public LinearLayout container;

        public MapViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.username);
            image = view.findViewById(R.id.imageView);
            container = view.findViewById(R.id.linearLayout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof MapViewHolder) {
            // position must be below visibleItems.size(), which getItemCount reports.
            final MapItem item = visibleItems.get(position);
            final MapViewHolder viewHolder = (MapViewHolder) holder;
            viewHolder.title.setText(item.title);
            // Passing null as the callback means load success or failure is not reported here.
            Picasso.get().load(item.imageUrl).into(viewHolder.image,  null);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public final void onClick(View v) {
                     Intent i = new Intent(context, DetailMapsActivity.class);
                     // The extra is this row's index in visibleItems, which equals its index in
                     // allItems only while no filter has narrowed the list.
                     i.putExtra("position", position);
                     // The detail screen is requested before the switch, so it is started whatever
                     // a.N holds.
                     context.startActivity(i);
                     // Any value not listed reaches the empty default and calls nothing; listed
                     // values cast context to Activity.
                     switch (a.N) {

                        case "ADMOB":
                            // Only this case passes the longer argument list, calling z.i.
                            z.i((Activity) context, a.O, a.P, a.S, a.o0, a.f0, a.g0, a.h0, a.i0_2, a.j0);
                            break;
                         case "MOPUB":
                             Activity activity = (Activity) context;
                             break;
                         case "APPLOVIN-D":
                            z.j((Activity) context, a.O, a.P, a.S, a.o0);
                            break;
                         case "APPLOVIN-M":
                            z.k((Activity) context, a.O, a.P, a.S, a.o0);
                            break;
                         case "APPLOVIN-D-NB":
                            z.j((Activity) context, a.O, a.P, a.S, a.o0);
                            break;
                         case "APPLOVIN-M-NB":
                            z.k((Activity) context, a.O, a.P, a.S, a.o0);
                            break;
                         case "UNITY":
                            z.p((Activity) context, a.O, a.P, a.S, a.o0);
                            break;
                         case "FACEBOOK":
                            z.l((Activity) context, a.O, a.P, a.S, a.o0);
                            break;
                         case "IRON":
                            z.n((Activity) context, a.O, a.P, a.S, a.o0);
                            break;
                         case "STARTAPP":
                            z.o((Activity) context, a.O, a.P, a.S, a.o0);
                            break;
                         case "GOOGLE-ADS":
                            z.m((Activity) context, a.O, a.P, a.S, a.o0);
                            break;
                        default:
                    }
                 }});
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false);
        return new MapViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return visibleItems.size();
    }

}
