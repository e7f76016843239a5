/*
 * Shows Addon entries as rows of a title and a Picasso-loaded image; a tap on a row opens
 * DetailBehaviorActivity with that row's index, then runs a call on z chosen by a.N. Rows are
 * bound and counted from the static visibleItems. BehaviorFilter swaps visibleItems for a
 * title-matched subset of the static allItems, then calls notifyDataSetChanged. Both lists are
 * static, so every instance and the filter share them, and the latest constructor call decides
 * what they hold.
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
import com.ixlalia.modboats.model.Addon;
import com.ixlalia.modboats.ui.DetailBehaviorActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class BehaviorAdapter extends RecyclerView.Adapter {



        /**
         * Full list that BehaviorFilter searches; an empty query hands this same object back to be
         * shown.
         */
        public static ArrayList<Addon> allItems;
            /**
             * Starts as the same object as allItems; each non-empty filter replaces it with a new
             * list.
             */
            public static ArrayList<Addon> visibleItems;
    public Context context;



    public BehaviorAdapter(ArrayList<Addon> items, Context context) {
        allItems = items;
        visibleItems = items;
        this.context = context;
        }

    /**
     * Keeps the row's views, looked up once per inflation. The views under these ids must be of
     * these types, or the assignments throw ClassCastException.
     */
    public final class BehaviorViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public LinearLayout container;

        public BehaviorViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.username);
            image = view.findViewById(R.id.imageView);
            container = view.findViewById(R.id.linearLayout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof BehaviorViewHolder) {
            Addon item = visibleItems.get(position);
            final BehaviorViewHolder viewHolder = (BehaviorViewHolder) holder;
            viewHolder.title.setText(item.title);
            Picasso.get().load(item.imageUrl).into(viewHolder.image,  null);
          viewHolder.container.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public final void onClick(View v) {
                     Intent i = new Intent(context, DetailBehaviorActivity.class);
                     // Index within the shown list: if a filter leaves allItems entries 3 and 7,
                     // tapping the first row sends 0, not 3.
                     i.putExtra("position", position);
                     context.startActivity(i);
                     // Each listed case casts context to Activity, so a non-Activity context fails
                     // there. Any other value falls to the empty default, and a null a.N throws
                     // NullPointerException on the switch.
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
        // Uses the same map_list row layout as MapAdapter; attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false);
        return new BehaviorViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // Reads visibleItems, the same list onBindViewHolder indexes, so every position it allows
        // is in range.
        return visibleItems.size();
    }

}
