/*
 * Binds a list of drawable resource ids to a RecyclerView and passes each cell tap to the listener
 * supplied at construction. onCreateViewHolder inflates item_sticker, and ViewHolder casts that
 * layout's root to ImageView, so the root must be an ImageView or the cast throws.
 * onBindViewHolder sets the cell's image and attaches a fresh click handler each time a holder is
 * rebound, so a recycled cell never keeps an earlier binding's handler.
 */
package com.norvavia.bearedstyle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavia.bearedstyle.R;

import java.util.ArrayList;

/**
 * This shows one drawable resource per grid cell and reports a tap on a cell with its position.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    Context context;
    ArrayList<Integer> stickers;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public StickerAdapter(Context context, ArrayList<Integer> stickers, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.stickers = stickers;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.imageView.setImageResource(stickers.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays correct if items shift after binding. It can be
                // RecyclerView.NO_POSITION (-1) while the holder is being removed.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }
}
