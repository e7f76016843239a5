/*
 * Lists MoreItem entries, each a title plus a Picasso-loaded image. A tap on a row becomes an
 * ACTION_VIEW intent for the item's url, so the system picks what opens it. The list is held in a
 * static field that each constructor call overwrites, so all instances share the most recent list.
 */
package com.ixlalia.modboats.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlalia.modboats.R;
import com.ixlalia.modboats.model.MoreItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Static although set through this in the constructor; getItemCount and onBindViewHolder both
     * read it.
     */
    public static List<MoreItem> items;
    public MoreAdapter(List<MoreItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public final class MoreViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        /**
         * Typed RelativeLayout although found under the linearLayout id, so more_list must hold a
         * RelativeLayout there.
         */
        public RelativeLayout container;

        public MoreViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.username);
            image = view.findViewById(R.id.imageView);
            container = view.findViewById(R.id.linearLayout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoreViewHolder) {
            final MoreItem item = items.get(position);
            MoreViewHolder viewHolder = (MoreViewHolder) holder;
            viewHolder.title.setText(item.title);
            Picasso.get().load(item.imageUrl).into(viewHolder.image,  null);
           viewHolder.container.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public final void onClick(View v) {
                        final String url = item.url;
                        // If no installed app handles the parsed Uri, startActivity throws
                        // ActivityNotFoundException.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }});
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // more_list is inflated without attaching; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_list, parent, false);
        return new MoreViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
