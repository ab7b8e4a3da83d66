/*
 * Stores the editor's suggestion strings as a Gson-serialized list of modelclass under one key in
 * a private preferences file. Each add or remove reads the whole list, changes it in memory and
 * writes the whole list back.
 */
package com.alvinia.shoton.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvinia.shoton.model.modelclass;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the editor's text suggestions in SharedPreferences as one JSON list.
 */
public class SharedPreference {
    public static final String PREFS_NAME = "SHOTON_SUGGESTIONS";
    public static final String FAVORITES = "suggestions";

    private void saveFavorites(Context context, ArrayList<modelclass> favorites) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply() writes to disk in the background, while the in-memory preferences show the new
        // list at once.
        settings.edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }

    public void addFavorite(Context context, modelclass model) {
        ArrayList<modelclass> favorites = getFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        favorites.add(model);
        saveFavorites(context, favorites);
    }

    /**
     * Removes the first saved suggestion with this text.
     */
    public void removeFavorite(Context context, String text) {
        ArrayList<modelclass> favorites = getFavorites(context);
        if (favorites == null) {
            return;
        }
        for (int i = 0; i < favorites.size(); i++) {
            // Only the first match is removed, so duplicates of the same text stay.
            if (text.equals(favorites.get(i).getCategory())) {
                favorites.remove(i);
                break;
            }
        }
        // The list is written back even when no entry matched.
        saveFavorites(context, favorites);
    }

    /**
     * The saved list, or null when nothing was ever saved.
     */
    public ArrayList<modelclass> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key gives null, not an empty list, so callers must check for null as
        // addFavorite and removeFavorite do.
        if (!settings.contains(FAVORITES)) {
            return null;
        }
        // The TypeToken carries the generic element type, so Gson builds modelclass objects rather
        // than maps.
        return new Gson().fromJson(settings.getString(FAVORITES, null), new TypeToken<ArrayList<modelclass>>() {
        }.getType());
    }
}
