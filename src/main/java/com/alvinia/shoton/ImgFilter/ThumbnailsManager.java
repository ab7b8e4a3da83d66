package com.alvinia.shoton.ImgFilter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the filter strip's items and turns each into a small filtered thumbnail.
 */
public class ThumbnailsManager {
    private static final int THUMB_DP = 80;
    /**
     * This list is shared app-wide, so call clearThumbs before adding a new set.
     */
    private static List<ThumbnailItem> filterThumbs = new ArrayList<>();

    public static void addThumb(ThumbnailItem thumbnailItem) {
        filterThumbs.add(thumbnailItem);
    }

    public static void clearThumbs() {
        filterThumbs = new ArrayList<>();
    }

    /**
     * Scales each added item's image down to thumbnail size and applies its filter; the items
     * come back in the order they were added.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        // This is 80 dp in pixels, e.g. 160 at density 2.
        int size = (int) (THUMB_DP * context.getResources().getDisplayMetrics().density);
        List<ThumbnailItem> processed = new ArrayList<>();
        for (ThumbnailItem item : filterThumbs) {
            // The image is scaled first so the filter only touches a small square copy.
            Bitmap thumb = Bitmap.createScaledBitmap(item.image, size, size, false);
            // This overwrites the added item's image in place.
            item.image = item.filter.processFilter(thumb);
            processed.add(item);
        }
        return processed;
    }
}
