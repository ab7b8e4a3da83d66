/*
 * Shows stickers loaded by Glide from string sources, with a progress spinner in each cell until
 * its load finishes, and passes the tapped sticker's string to the host through
 * AdapterstickerCallback. Both constructors cast the Context to that callback, so the host must
 * implement it. Binding, counting and click handling read alString alone.
 */
package com.alvinia.shoton.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.alvinia.shoton.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    public AdapterstickerCallback mAdapterCallback;
    private int[] items;
    /**
     * Strings that Glide loads as image models. The list's size is the item count, and each entry
     * is also what a tap reports.
     */
    ArrayList<String> alString;
    private Context context;

    /**
     * Stores the int array in items and leaves alString unset.
     */
    public StickerAdapter(Context context, int[] data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = data;
        try {
            this.mAdapterCallback = ((AdapterstickerCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }

    }

    /**
     * Constructor for string sources. Like the int constructor, it rejects a Context that is not
     * an AdapterstickerCallback.
     */
    public StickerAdapter(Context context, ArrayList<String> alString) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.alString = alString;
        try {
            this.mAdapterCallback = ((AdapterstickerCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }

    }

    @NonNull
    @Override
    public ReyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = layoutInflater.inflate(R.layout.listitemsticker, parent, false);
        ReyclerViewHolder viewHolder = new ReyclerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ReyclerViewHolder reyclerViewHolder, final int position) {

        // Wrapping imgShape in a GlideDrawableImageViewTarget lets the view show GlideDrawable
        // results, including animated GIFs.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(reyclerViewHolder.imgShape);
        // The spinner is shown on every bind because a recycled cell may still carry a GONE
        // spinner from its previous item. The listener hides it again when loading ends.
        reyclerViewHolder.progressBar.setVisibility(View.VISIBLE);
        // DiskCacheStrategy.SOURCE caches the original download, and override(250, 250) decodes it
        // at 250x250 pixels to bound the memory each cell uses. dontAnimate skips the cross-fade
        // when a recycled cell gets its new image.
        Glide.with(context).load(alString.get(position)).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(250, 250)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // The spinner is hidden on failure as well, so a source that fails to load
                        // does not leave it spinning. Returning false lets Glide continue with its
                        // default error handling.
                        reyclerViewHolder.progressBar.setVisibility(View.GONE);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide place the resource into imageViewTarget as
                        // usual. Returning true would mean this listener had set it itself.
                        reyclerViewHolder.progressBar.setVisibility(View.GONE);

                        return false;
                    }
                })
                .into(imageViewTarget);
        reyclerViewHolder.imgShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Passes the sticker string from alString, not its index.
                    mAdapterCallback.onMethodCallbackforsticker(alString.get(position));
                } catch (ClassCastException c) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return alString.size();
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgShape;
        ProgressBar progressBar;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            imgShape = itemView.findViewById(R.id.imgShape);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Hosts of this adapter implement this to receive the chosen sticker's source string.
     */
    public interface AdapterstickerCallback {
        void onMethodCallbackforsticker(String stickerurl);
    }
}
