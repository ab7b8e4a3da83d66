/*
 * Shows a screen with a banner ad and three text choices. Tapping one stores 1, 2 or 3 in the
 * static ActivityHome.position and closes the screen, while the back icon leaves without changing
 * that value.
 */
package com.alvinia.shoton.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvinia.shoton.R;
import com.alvinia.shoton.admodel.loadads;
import com.google.android.gms.ads.InterstitialAd;

public class Activityadvance extends AppCompatActivity {
    InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutadvance);
        // The banner is added right after setContentView, since llBanner must already be inflated
        // for the lookup to succeed.
        setbanner();

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView tv2 = findViewById(R.id.Tv2);
        TextView tv3 = findViewById(R.id.Tv3);
        TextView tv1 = findViewById(R.id.Tv1);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is a static field shared with ActivityHome. finish then returns to the
                // activity below this one on the back stack.
                ActivityHome.position = 1;
                finish();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHome.position = 2;
                finish();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHome.position = 3;
                finish();
            }
        });
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Appends the view returned by the ads singleton's addbanner to llBanner. It adds a new child
     * each time rather than replacing one.
     */
    public void setbanner() {
        LinearLayout llbanner = findViewById(R.id.llBanner);
        llbanner.addView(loadads.getInstance().addbanner(this));
    }
}
