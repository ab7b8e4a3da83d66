/*
 * Holds app-wide state in static fields and downloads the sticker categories. getsticker sends an
 * asynchronous GET when stickerlist is empty and returns that same list at once. The response
 * handler later refills the list in place and reports the outcome once through the static
 * myCallback. Callers such as fragmentlove, which indexes the list by position, need the list to
 * be filled before they read an entry.
 */
package com.alvinia.shoton.model;

import android.graphics.Bitmap;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Constant {
    /**
     * Created lazily by getInstance, so the instance fields bitmap, erasebitmap and file are
     * shared through that one object.
     */
    private static Constant mInstance = null;
    public static Bitmap appbitmap = null;
    public static ArrayList<wallpaper> Wallpaperlist = new ArrayList<>();
    public static ArrayList<wallpaper> stickerlist = new ArrayList<>();
    public Bitmap bitmap, erasebitmap;
    public File file;
    public static MyCallback myCallback;

    public static Constant getInstance() {
        if (mInstance == null) {
            mInstance = new Constant();
        }
        return mInstance;
    }
    /**
     * When the list already has entries, no request is sent and cb is not called here; the caller
     * uses the returned list directly.
     */
    public static ArrayList<wallpaper> getsticker(MyCallback cb) {
        myCallback = cb;
        // A second call made before the first response arrives finds the list still empty and
        // sends another request; each response replaces the list, so no category is added twice.
        if (stickerlist.size() <= 0) {
            // A one-element array lets the anonymous handler set the flag, since a captured local
            // must be effectively final.
            final boolean[] failed = {false};
            AsyncHttpClient clientone = new AsyncHttpClient();
            clientone.get("http://stickers.example/GetStorySticker", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {

                        JSONArray jsonArray = response.getJSONArray("data");
                        stickerlist.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            wallpaper wallpaper = new wallpaper();
                            // Each element maps name to category, image to the thumbnail and
                            // sticker to the raw string that fragmentlove later parses as a JSON
                            // array.
                            wallpaper.setCategory(jsonObject.getString("name"));
                            wallpaper.setThume(jsonObject.getString("image"));
                            wallpaper.setImages(jsonObject.getString("sticker"));
                            stickerlist.add(wallpaper);

                        }
                        failed[0] = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Entries added before the bad one are dropped, so the next call retries.
                        stickerlist.clear();
                        failed[0]=true;

                    }
                    // callbackCall receives false on success and true on failure. Clearing the
                    // field means a response reports to at most one callback, the one stored by
                    // the latest getsticker call.
                    if (myCallback!=null){
                        myCallback.callbackCall(failed[0]);
                        myCallback = null;
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    if (myCallback!=null){
                        // The list stays empty, so the next call retries.
                        myCallback.callbackCall(true);
                        myCallback = null;
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // A plain-text error body is reported the same way as a JSON one.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        }
        return stickerlist;
    }

    public interface MyCallback {
        void callbackCall(boolean result);
    }
}
