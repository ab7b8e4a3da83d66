package com.alvinia.shoton.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.R;

/**
 * Lists font files as rows, each drawing its text in that font, and reports taps back to the
 * hosting context. The constructor casts the context to AdapterCallback, so the context must
 * implement it. Each bind loads the typeface from the assets folder "fonts/" plus the item name,
 * and a tap passes the row position to onMethodCallback.
 */
public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private String[] items;
    /**
     * While this is empty the rows keep the text from the fontlistitem layout; otherwise every row
     * shows this name.
     */
    String currentname = "";
    public AdapterCallback mAdapterCallback;

    public HorizontalRecyclerAdapter(Context context, String[] items , String currentname) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.currentname = currentname;
        try {
            this.mAdapterCallback = ((AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.fontlistitem, parent, false);
        ReyclerViewHolder rcv = new ReyclerViewHolder(view);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ReyclerViewHolder viewHolder, final int position) {
        String assspath;
        AssetManager assetManager = context.getAssets();
        assspath = items[position];
        // The typeface is loaded anew on every bind; for example, item "a.ttf" reads the asset
        // "fonts/a.ttf".
        Typeface typeface = Typeface.createFromAsset(assetManager, "fonts/" + assspath );
        viewHolder.txtfont.setTypeface(typeface);
        if(!currentname.equals("")){
            viewHolder.txtfont.setText(currentname);
        }
        viewHolder.txtfont.setVisibility(View.VISIBLE);
        // Only the second row, at position 1, gets size 13; all other rows use 25.
        if(position ==1){
            viewHolder.txtfont.setTextSize(13);
        }else {

            viewHolder.txtfont.setTextSize(25);
        }

        viewHolder.txtfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reports the position captured at bind time, which is the index into items.
                    mAdapterCallback.onMethodCallback(position);
                } catch (ClassCastException e) {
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
     * Implemented by the context passed to the constructor.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position);
    }
}
