/*
 * Shows sticker categories as tabs in a pager and returns the chosen sticker URL to the caller as
 * this activity's result. On create it uses the shared Constant.stickerlist if it has entries;
 * otherwise setsticker fetches the categories from the server, fills that list and only then
 * builds the pager adapter and tabs. TabImage runs after a delay and gives each tab a custom view
 * from the adapter. When the sticker adapter reports a pick through onMethodCallbackforsticker,
 * the URL goes back under the stickerurl key with RESULT_OK and the screen finishes.
 */
package com.alvinia.shoton.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alvinia.shoton.R;
import com.alvinia.shoton.admodel.loadads;
import com.alvinia.shoton.adpater.StickerAdapter;
import com.alvinia.shoton.adpater.ViewPagerAdapter;
import com.alvinia.shoton.model.Constant;
import com.alvinia.shoton.model.wallpaper;
import com.alvinia.shoton.view.loadpopup;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStickerCategory extends AppCompatActivity implements StickerAdapter.AdapterstickerCallback {

    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    ImageView imgback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_tab_text_ex1);

        tabLayout = findViewById(R.id.tabs);
        imgback = findViewById(R.id.imgback);
        viewPager = findViewById(R.id.viewpager);

        bannerads();
        // The list is static, so once filled it is reused on later visits without a new request;
        // only an empty list triggers the fetch.
        if (Constant.stickerlist.size() <= 0) {
            setsticker();
        } else {
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

            viewPager.setAdapter(viewPagerAdapter);


            tabLayout.setupWithViewPager(viewPager);

            TabImage();
        }

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Plain back sets no result, so the caller receives RESULT_CANCELED and no sticker URL.
        super.onBackPressed();
    }

    private void bannerads() {

        LinearLayout container = findViewById(R.id.banner_container);

        container.addView(loadads.getInstance().addbanner(this));
    }


    public void setsticker() {
        // The progress popup is hidden in the object success callback and in both failure
        // callbacks, for a JSON or a plain-text error.
        loadpopup.getInstance().showprogress(this);
        AsyncHttpClient client = new AsyncHttpClient();
        // AsyncHttpClient delivers its callbacks on the thread that made the request, here the
        // main thread, so views can be changed inside them.
        client.get("https://stickers.example/GetStorySticker", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {
                loadpopup.getInstance().hideprogress();
                try {
                    JSONArray arr = obj.getJSONArray("data");
                    // Clearing first replaces any earlier entries rather than appending to them.
                    Constant.stickerlist.clear();

                    // Each entry needs name, image and sticker; a missing key throws and stops the
                    // loop, and the entries already added are dropped so the next visit retries.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject object = arr.getJSONObject(i);
                        wallpaper wallpaper = new wallpaper();
                        wallpaper.setCategory(object.getString("name"));
                        wallpaper.setThume(object.getString("image"));
                        wallpaper.setImages(object.getString("sticker"));
                        Constant.stickerlist.add(wallpaper);
                    }

                    // The adapter and tabs are built only after the list is filled, matching the
                    // order used when the list was already cached.
                    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                    viewPager.setAdapter(viewPagerAdapter);

                    tabLayout.setupWithViewPager(viewPager);

                    TabImage();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Constant.stickerlist.clear();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The parent handler is still called for a JSON error body, while the plain-text
                // failure below only hides the popup.
                super.onFailure(statusCode, headers, throwable, errorResponse);

                loadpopup.getInstance().hideprogress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                loadpopup.getInstance().hideprogress();
            }

        });
    }


    @Override
    public void onMethodCallbackforsticker(String stickerurl) {
        Intent resultintent = new Intent();

        resultintent.putExtra("stickerurl", stickerurl);
        // The result has to be set before finish so the caller receives RESULT_OK with the URL.
        setResult(RESULT_OK, resultintent);
        finish();

    }


    /**
     * The tabs are read when the delayed task runs, one second after this call, not at the moment
     * it is made.
     */
    public void TabImage() {

        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            public void run() {

                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    try {
                        // getTabAt returns null for an index out of range, and calling
                        // setCustomView on it throws, which the catch turns into the end of the
                        // loop.
                        tabLayout.getTabAt(i).setCustomView(viewPagerAdapter.getTabView(i, ActivityStickerCategory.this));

                    } catch (Exception e) {
                        // Any failure stops the loop, so that tab and every tab after it keep
                        // their default views.
                        break;
                    }
                }
            }
        }, 1000);


    }

}
