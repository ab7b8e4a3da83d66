/*
 * Callback through which a tapped filter thumbnail reports its filter and list position.
 */
package com.alvinia.shoton.ImgFilter;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter, int position);
}
