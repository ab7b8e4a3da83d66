/*
 * Shows a row of color swatches from an int array and reports the tapped index to the hosting
 * Context through its own AdapterCallback. As with the font list, the Context is cast to the
 * callback in the constructor, so only a host that implements oncolorCallback can create the
 * adapter. Each bind paints one swatch and attaches a click listener that carries the bound
 * position.
 */
package com.alvinia.shoton.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.R;

public class HorizontalcolorRecyclerAdapter extends
        RecyclerView.Adapter<HorizontalcolorRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    public AdapterCallback mAdapterCallback;
    private int[] items;
    private Context context;

    public HorizontalcolorRecyclerAdapter(Context context, int[] data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = data;
        try {
            this.mAdapterCallback = ((AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }

    }

    @NonNull
    @Override
    public ReyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.colorlistitem, parent, false);
        ReyclerViewHolder viewHolder = new ReyclerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReyclerViewHolder holder, final int position) {

        // Index 0 is shown as the transparent-pattern image instead of a color, so items[0] is
        // never painted. The host still receives 0 when that cell is tapped.
        if (position == 0) {
            holder.cardfont.setBackgroundResource(R.mipmap.transparentimg);
        } else {
            // setBackgroundColor takes a packed color int, so entries of items are color values,
            // not color resource ids.
            holder.cardfont.setBackgroundColor(items[position]);
        }
        holder.cardfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mAdapterCallback.oncolorCallback(position);
                } catch (ClassCastException c) {
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView cardfont;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            cardfont = itemView.findViewById(R.id.cardfont);
        }
    }

    /**
     * This has the same nested name as the font adapter's interface but is a separate type, so a
     * host that shows both lists implements both.
     */
    public interface AdapterCallback {
        void oncolorCallback(int position);
    }
}
