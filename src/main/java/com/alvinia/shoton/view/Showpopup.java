package com.alvinia.shoton.view;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds the text editor's result bitmap and lists the fonts in assets/fonts.
 */
public class Showpopup {
    private static Showpopup mInstance = null;
    public Bitmap bitmaptext;

    /**
     * The instance is created lazily on the first call and kept for the process.
     */
    public static Showpopup getInstance() {
        if (mInstance == null) {
            mInstance = new Showpopup();
        }
        return mInstance;
    }

    /**
     * File names under assets/fonts, sorted so an index picks the same font every time.
     */
    public String[] getfont(Context context) {
        try {
            String[] fonts = context.getAssets().list("fonts");
            Arrays.sort(fonts);
            return fonts;
        } catch (IOException e) {
            // A listing error yields no fonts rather than an exception.
            e.printStackTrace();
            return new String[0];
        }
    }
}
