/*
 * Shows a row of color swatches and reports taps to the hosting context. Each int in items is used
 * directly as a card background color. The constructor requires the context to implement
 * AdapterCallback, whose oncolorCallback receives the tapped row's index into items.
 */
package com.alvinia.shoton.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.R;

public class HorizontalcolorRecyclerAdapter extends RecyclerView.Adapter<HorizontalcolorRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private int[] items;
    public AdapterCallback mAdapterCallback;

    public HorizontalcolorRecyclerAdapter(Context context, int[] items) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        try {
            // A context that does not implement AdapterCallback fails here, when the adapter is
            // built, rather than on the first tap.
            this.mAdapterCallback = ((AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.colorlistitem, parent, false);
        ReyclerViewHolder rcv = new ReyclerViewHolder(view);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ReyclerViewHolder viewHolder, final int position) {
        // The int is a packed ARGB color, as setCardBackgroundColor takes it.
        viewHolder.cardfont.setCardBackgroundColor(items[position]);

        viewHolder.cardfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reports the position captured when this row was bound.
                    mAdapterCallback.oncolorCallback(position);
                } catch (ClassCastException e) {

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One swatch per color; an empty array shows no rows.
        return items.length;
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        CardView cardfont;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            cardfont = itemView.findViewById(R.id.cardfont);
        }
    }

    public interface AdapterCallback {
        void oncolorCallback(int position);
    }
}
