package com.alvinia.shoton.ImgFilter;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * One entry of the filter strip: the source image and the filter that its thumbnail shows.
 */
public class ThumbnailItem {
    /**
     * Holds the source image until ThumbnailsManager.processThumbs replaces it with the filtered
     * thumbnail.
     */
    public Bitmap image;
    public Filter filter;
}
