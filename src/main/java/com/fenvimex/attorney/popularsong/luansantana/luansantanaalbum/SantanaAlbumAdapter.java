/*
 * Binds a list of AlbumModule entries to RecyclerView rows, one row per entry. onCreateViewHolder
 * inflates the row layout and MyViewHolder caches its views. onBindViewHolder fills those views
 * from the entry at the given position and loads the thumbnail through Glide. The list is held by
 * reference, so its owner changes it and then notifies the adapter.
 */
package com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvimex.attorney.popularsong.luansantana.R;
import com.fenvimex.attorney.popularsong.luansantana.santanaappmodule.AlbumModule;
import com.bumptech.glide.Glide;

import java.util.List;

public class SantanaAlbumAdapter extends RecyclerView.Adapter<SantanaAlbumAdapter.MyViewHolder> {

    private Context mContext;
    private List<AlbumModule> albumModuleList;

    /**
     * Looks up the title, count and thumbnail views once per inflated row, so each bind only sets
     * values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view){
            super(view);
            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.tulisan_columi);
            thumbnail = view.findViewById(R.id.gambar_kartu_thumimg);
        }
    }
    public SantanaAlbumAdapter(Context mContext, List<AlbumModule> albumModuleList) {
        this.mContext = mContext;
        this.albumModuleList = albumModuleList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.santana_album_adapater, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AlbumModule album = albumModuleList.get(position);
        holder.title.setText(album.getName());
        // The count is the number followed by a fixed suffix: an album whose getNumOfSongs gives
        // 12 shows "12 songs".
        holder.count.setText(album.getNumOfSongs()+" songs");
        // Glide loads asynchronously into the holder's ImageView and replaces any request still
        // pending for that view, so a recycled row does not keep the earlier album's image.
        Glide.with(mContext).load(album.getThumbnail()).into(holder.thumbnail);
    }
    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so the owner must notify the adapter after
        // changing the list.
        return albumModuleList.size();
    }
}
