// Stand-in for the photo filter library's FilterPack (no registry here serves that library).
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {
    /**
     * Entry 0 leaves the photo as it is; the editor shows it as the original.
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter(new float[]{ // Original
                1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0}));
        filters.add(new Filter(new float[]{ // Grey
                0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 1, 0}));
        filters.add(new Filter(new float[]{ // Sepia
                0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}));
        filters.add(new Filter(new float[]{ // Bright
                1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0}));
        filters.add(new Filter(new float[]{ // Contrast
                1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0}));
        filters.add(new Filter(new float[]{ // Cool
                0.9f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.1f, 0, 30, 0, 0, 0, 1, 0}));
        filters.add(new Filter(new float[]{ // Warm
                1.1f, 0, 0, 0, 30, 0, 1, 0, 0, 10, 0, 0, 0.9f, 0, 0, 0, 0, 0, 1, 0}));
        filters.add(new Filter(new float[]{ // Invert
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
        return filters;
    }
}
