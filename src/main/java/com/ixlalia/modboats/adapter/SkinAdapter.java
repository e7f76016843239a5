/*
 * Shows SkinItem rows, a title and a Picasso-loaded image in the avatar_list layout. A tap opens
 * DetailSkinActivity with the row's position, then runs a call on z picked by a.N. Here the two
 * static lists play the opposite roles to those in the other adapters. Rows are bound and counted
 * from allItems, while SkinFilter searches visibleItems, writes its result into allItems and then
 * calls notifyDataSetChanged. Both lists start as the same object, and each constructor call
 * resets both for every instance.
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
import com.ixlalia.modboats.model.SkinItem;
import com.ixlalia.modboats.ui.DetailSkinActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class SkinAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * The list that rows are bound from and counted in; SkinFilter replaces it with each result.
     */
    public static ArrayList<SkinItem> allItems;
    /**
     * The unfiltered source that SkinFilter searches and returns for an empty query.
     */
    public static ArrayList<SkinItem> visibleItems;

    public SkinAdapter(ArrayList<SkinItem> items, Context context) {
        visibleItems = items;
        allItems = items;

        this.context = context;
        
        
    }

    public final class SkinViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public LinearLayout container;

        public SkinViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.username);
            image = view.findViewById(R.id.imageView);
            container = view.findViewById(R.id.linearLayout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof SkinViewHolder) {
            // Reads allItems, the same list getItemCount measures, so position stays in range
            // after a filter.
            final SkinItem item = allItems.get(position);
            final SkinViewHolder viewHolder = (SkinViewHolder) holder;
            viewHolder.title.setText(item.title);
            Picasso.get().load(item.imageUrl).into(viewHolder.image,  null);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public final void onClick(View v) {
                     Intent i = new Intent(context, DetailSkinActivity.class);
                     // This is the index in allItems as it stands after any filter; for a query
                     // matching visibleItems entries 2 and 5, tapping the first row sends 0.
                     i.putExtra("position", position);
                     context.startActivity(i);
                     // Listed values cast context to Activity, so a non-Activity context throws
                     // there. An unlisted value does nothing, and a null a.N throws
                     // NullPointerException.
                     switch (a.N) {

                        case "ADMOB":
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
        // avatar_list must hold the ids SkinViewHolder looks up, with views of those types.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_list, parent, false);
        return new SkinViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // Counts allItems, which after filtering holds only the matching skins.
        return allItems.size();
    }

}
