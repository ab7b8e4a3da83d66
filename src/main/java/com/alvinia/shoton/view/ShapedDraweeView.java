package com.alvinia.shoton.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The editor's Fresco image layer (imgadd); Fresco must be initialized before it is inflated.
 */
public class ShapedDraweeView extends SimpleDraweeView {
    /**
     * Only the inflation constructor exists, so this view is created from layouts.
     */
    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
