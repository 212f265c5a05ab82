/*
 * Shows VideoModule entries as rows with a thumbnail and a title, and has a single row type. The
 * caller passes a List<Object>, and each item is cast to VideoModule when it is bound.
 * onCreateViewHolder inflates the row with the constructor's context. onBindViewHolder loads the
 * image as a bitmap through Glide and sets the title text. The list is shared by reference with
 * the owning screen, which fills it and calls notifyDataSetChanged.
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
import com.fenvimex.attorney.popularsong.luansantana.santanaappmodule.VideoModule;
import com.bumptech.glide.Glide;

import java.util.List;

public class SantanaVidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Declared as Object, but every entry must be a VideoModule, or the cast in onBindViewHolder
     * throws when that row is bound.
     */
    List<Object> videoList;
        public SantanaVidAdapter(Context context,List<Object> videoList){
            this.context=context;
            this.videoList=videoList;
        }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every row uses this one layout.
            View v= LayoutInflater.from(context).inflate(R.layout.santana_video_adapater,parent,false);
            return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder=(ViewHolder) holder;
            // The position indexes the shared list directly, so the row order is the order in
            // which the owner added the items.
            VideoModule videoModule=(VideoModule)videoList.get(position);
            // asBitmap decodes the image as a single still bitmap before it is set on the row's
            // ImageView.
            Glide.with(context).load(videoModule.getImg_video()).asBitmap().into(viewHolder.santanavideoImage);
            viewHolder.santanavideoTitle.setText(videoModule.getTxt_video());

    }

    @Override
    public int getItemCount() {
            return videoList.size();
    }

    /**
     * Caches the image and title views of one inflated row for reuse across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView santanavideoImage;
        public TextView santanavideoTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            santanavideoImage=itemView.findViewById(R.id.santana_video_img);
            santanavideoTitle=itemView.findViewById(R.id.santana_video_txt);
        }
    }
}
