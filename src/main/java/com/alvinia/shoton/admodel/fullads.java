/*
 * Manages a shared Facebook interstitial plus a gate in showad that alternates between it and the
 * AdMob interstitial in loadads. Until loadintertialads runs, interstitial is null and
 * displayInterstitial just calls back; each load call alternates between two placement ids from
 * resources. displayInterstitial shows the ad when it is loaded and otherwise invokes the caller's
 * callback at once, starting a new load if none is in progress; after a shown ad is dismissed, the
 * listener fires the callback and preloads again. showad wraps a final callback so it runs at most
 * once and only while the activity is not finishing. showprogress and hideprogress manage a
 * transparent loading dialog.
 */
package com.alvinia.shoton.admodel;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvinia.shoton.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class fullads {
    private static fullads mInstance = null;
    /**
     * Null until loadintertialads runs; replaced on each call.
     */
    public InterstitialAd interstitial;
    /**
     * Continuation for the ad on screen; cleared after its single invocation so a later dismissal
     * cannot repeat it.
     */
    MyCallback1 myCallback1;
    /**
     * Toggle read and flipped by showad: true means the next showad uses this class's Facebook
     * interstitial.
     */
    public boolean isfb = true;
    /**
     * Toggle for loadintertialads: true selects fb_interstial, false fb_interstial1; starting
     * true, calls go fb_interstial, fb_interstial1, fb_interstial and so on.
     */
    public boolean isfbInetrOne = true;
    /**
     * Set when a load starts and cleared by onAdLoaded or onError; displayInterstitial uses it to
     * avoid starting a second load.
     */
    boolean isloading = false;
    /**
     * When false, displayInterstitial skips showing and calls back at once.
     */
    boolean isshow = true;

    // SingleTon
    public static fullads getInstance() {
        if (mInstance == null) {
            mInstance = new fullads();
        }
        return mInstance;
    }

    public void loadintertialads(Activity activity) {
        if (isfbInetrOne) {
            isfbInetrOne = false;
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstial));
        } else {
            isfbInetrOne = true;
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstial1));
        }

        interstitial.loadAd();
        isloading = true;
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Runs the waiting continuation once, then preloads the same instance so the next
                // display finds it ready; any exception is printed and swallowed.
                try {
                    if (myCallback1 != null) {
                        myCallback1.callbackCall1();
                        myCallback1 = null;
                    }
                    interstitial.loadAd();
                    Log.d("AdStatus", "FB Ad Load");
                    isloading = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Clearing the flag lets the next displayInterstitial start the load again.
                isloading = false;
                Log.d("AdStatus", adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isloading = false;
                Log.d("AdStatus", "FB Ad loaded");
            }
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }


            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    public interface MyCallback1 {
        void callbackCall1();
    }

    public interface MyCallbackfinal {
        void callbackCallfinal();
    }

    /**
     * A loaded ad is shown and the callback waits for dismissal; in every other case the callback
     * runs now, and a load starts only if none is pending. E.g. after onError has cleared
     * isloading, a call here reloads and continues immediately.
     */
    public void displayInterstitial(Activity activity, MyCallback1 myCallback1) {
        // Stored first so onInterstitialDismissed can reach it if the ad is shown.
        this.myCallback1 = myCallback1;
        if (!isshow) {
            if (myCallback1 != null) {
                myCallback1.callbackCall1();
                this.myCallback1 = null;
            }
            return;
        }
        if (interstitial == null) {
            if (myCallback1 != null) {
                myCallback1.callbackCall1();
                this.myCallback1 = null;
            }
        } else if (interstitial.isAdLoaded()) {
            interstitial.show();
        } else if (!isloading) {
            interstitial.loadAd();
            Log.d("AdStatus", "Ad Load");
            isloading = true;
            if (myCallback1 != null) {
                myCallback1.callbackCall1();
                this.myCallback1 = null;
            }
        } else {
            if (myCallback1 != null) {
                myCallback1.callbackCall1();
                this.myCallback1 = null;
            }
        }
    }

    AlertDialog alertDialog;

    public void showprogress(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.progessbar_load, null);
        builder.setView(dialogLayout);
        alertDialog = builder.create();
        // Touches outside do not close the dialog; the back key still can, since setCancelable is
        // not called.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }

    public void hideprogress() {
        try {
            // Does nothing when no dialog was created or it is already hidden; errors from dismiss
            // are printed and ignored.
            if (alertDialog != null && alertDialog.isShowing())
                alertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showad(Activity activity, MyCallbackfinal mycallbackfinal) {
        // One-element array lets the anonymous callbacks clear the shared reference, so the final
        // callback runs at most once.
        final MyCallbackfinal[] callbackBox = {mycallbackfinal};
        // Alternates between the Facebook and AdMob interstitials
        if (getInstance().isfb) {
            // Flipped before display, so consecutive showad calls alternate whether or not an ad
            // actually shows.
            getInstance().isfb = false;
            getInstance().displayInterstitial(activity, new fullads.MyCallback1() {
                @Override
                public void callbackCall1() {
                    // When the activity is finishing, the final callback is dropped and
                    // callbackBox keeps its value.
                    if (!activity.isFinishing()) {
                        if (callbackBox[0] != null) {
                            callbackBox[0].callbackCallfinal();
                            callbackBox[0] = null;
                        }
                    }
                }
            });
        } else {
            getInstance().isfb = true;
            // Uses loadads' interstitial; if its loadintertialads has not run, it calls back
            // immediately.
            loadads.getInstance().displayInterstitial(activity, new loadads.MyCallback() {
                @Override
                public void callbackCall() {
                    if (!activity.isFinishing()) {
                        if (callbackBox[0] != null) {
                            callbackBox[0].callbackCallfinal();
                            callbackBox[0] = null;
                        }
                    }
                }
            });
        }

    }
}
