/*
 * Shows lyric rows in a RecyclerView, each with the row's title and one fixed logo image. The
 * adapter reads from the list reference its creator hands in, so items that caller adds later
 * appear once it is told the data changed.
 */
package com.fenvimex.attorney.popularsong.luansantana.musiclyrics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvimex.attorney.popularsong.luansantana.R;
import com.fenvimex.attorney.popularsong.luansantana.santanaappmodule.LyricsModule;
import com.bumptech.glide.Glide;

import java.util.List;

public class SantanaLetrasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context santanacontext;
    List<Object> lyricList;

    public SantanaLetrasAdapter(Context context, List<Object> music_list) {
        this.santanacontext = context;
        this.lyricList = music_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item, parent, false);
        return new MenuItemViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        MenuItemViewHolder holder = (MenuItemViewHolder) viewHolder;
        // Every element must be a LyricsModule, because any other type fails this cast.
        LyricsModule luan_letras = (LyricsModule) lyricList.get(i);

        holder.santanasongTitle.setText(luan_letras.getTitle());

        // The same drawable is loaded for every position, so only the title differs between rows.
        Glide.with(santanacontext).load(R.drawable.santanalogos)
                .into(holder.santanaimgeView);
    }

    @Override
    public int getItemCount() {
        return lyricList.size();
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * These initializers run after super(itemView) has set itemView, so the lookups find views
         * in the inflated item layout.
         */
        TextView santanasongTitle = itemView.findViewById(R.id.item_txt);
        ImageView santanaimgeView = itemView.findViewById(R.id.item_img);

        MenuItemViewHolder(View itemView) {
            super(itemView);
        }

    }
}
