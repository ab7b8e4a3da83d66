/*
 * Shows font asset paths as sample text, with each row drawn in its own typeface, and reports taps
 * back to the hosting Context through AdapterCallback. The constructor casts the Context to that
 * callback, so the host must implement AdapterCallback before the adapter is built. Each bind
 * loads the typeface and attaches a click listener that passes the bound index to
 * onMethodCallback.
 */
package com.alvinia.shoton.adpater;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.R;

public class HorizontalRecyclerAdapter extends
        RecyclerView.Adapter<HorizontalRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    public AdapterCallback mAdapterCallback;
    private String[] items;
    private Context context;

    /**
     * Fails fast with a ClassCastException that carries a clearer message when the Context does
     * not implement AdapterCallback.
     */
    public HorizontalRecyclerAdapter(Context context, String[] data) {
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
        View view = layoutInflater.inflate(R.layout.fontlistitem, parent, false);
        ReyclerViewHolder viewHolder = new ReyclerViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ReyclerViewHolder holder, final int position) {
        // items[position] is a path inside the app's assets, and Typeface.createFromAsset loads it
        // again on every bind.
        holder.txtfont.setTypeface(Typeface.createFromAsset(context.getAssets(), items[position]));
        holder.txtfont.setVisibility(View.VISIBLE);
        // Only index 1 is drawn at 13 instead of 25. Because rows are recycled, both branches must
        // set a size, or a reused row could keep the smaller one.
        if (position == 1) {
            holder.txtfont.setTextSize(13);
        } else {
            holder.txtfont.setTextSize(25);
        }

        // The listener captures the position at bind time and hands the host that index, not the
        // font path.
        holder.txtfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mAdapterCallback.onMethodCallback(position);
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
        public TextView txtfont;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            txtfont = itemView.findViewById(R.id.app_name);
        }
    }

    /**
     * The host Context implements this to learn which font index was tapped.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position);
    }
}
