/*
 * Holds a shared AdMob interstitial and builds banners that alternate between Facebook and AdMob.
 * loadintertialads creates the interstitial with a G maximum content rating extra and keeps the
 * request for every later reload. displayInterstitial follows the same flow as fullads: a loaded
 * ad is shown and its callback waits for onAdClosed, otherwise the callback runs at once and a
 * reload starts if none is in progress. addbanner returns a view that is already loading; the
 * caller adds it to a layout.
 */
package com.alvinia.shoton.admodel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvinia.shoton.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class loadads {
    /**
     * True means the next addbanner returns the Facebook banner; starting true, calls go Facebook,
     * AdMob, Facebook and so on.
     */
    boolean isfbbanner = true;
    // SingleTon
    private static loadads mInstance = null;
    /**
     * When false, displayInterstitial calls back at once without showing.
     */
    boolean isshow = true;

    public static loadads getInstance() {
        if (mInstance == null) {
            mInstance = new loadads();
        }
        return mInstance;
    }

    public InterstitialAd interstitial;
    public MyCallback myCallback;
    /**
     * Built by loadintertialads and reused for both the reload after closing and the reload in
     * displayInterstitial.
     */
    AdRequest adRequest;

    public void loadintertialads(Activity callerActivity) {
        interstitial = new InterstitialAd(callerActivity);
        Bundle extras = new Bundle();
        // Asks AdMob for general-audience content only; addbanner sends the same extra for its
        // AdMob banner.
        extras.putString("max_ad_content_rating", "G");
        interstitial.setAdUnitId(callerActivity.getResources().getString(R.string.interstial_ad_unit_id));
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Continuation runs once and is cleared, then the same request preloads the next
                // ad.
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
                interstitial.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    public interface MyCallback {
        void callbackCall();
    }

    /**
     * Loading state comes from the SDK's isLoading, so unlike fullads no local flag is kept.
     */
    public void displayInterstitial(Activity activity, MyCallback myCallback) {
        this.myCallback = myCallback;
        if (!isshow) {
            if (myCallback != null) {
                myCallback.callbackCall();
                this.myCallback = null;
            }
            return;
        }


        if (interstitial == null) {
            if (myCallback != null) {
                myCallback.callbackCall();
                this.myCallback = null;
            }
        } else if (interstitial.isLoaded()) {
            interstitial.show();
        } else if (!interstitial.isLoading()) {
            interstitial.loadAd(adRequest);
            if (myCallback != null) {
                myCallback.callbackCall();
                this.myCallback = null;
            }
        } else {
            if (myCallback != null) {
                myCallback.callbackCall();
                this.myCallback = null;
            }
        }
    }

    /**
     * Each call creates a new banner view with its own load; nothing here keeps a reference to it.
     */
    public View addbanner(final Activity activity) {
        // Alternates between a Facebook and an AdMob banner
        if (isfbbanner) {
            isfbbanner = false;
            AdView adView = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            adView.loadAd();
            return adView;
        } else {
            isfbbanner = true;
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(activity);
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            mAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
            mAdView.loadAd(adRequest);
            return mAdView;
        }
    }

    AlertDialog alertDialog;

    /**
     * Empty body; calling it has no effect.
     */
    public void setdelay() {

    }
}
