/*
 * Loads one Facebook native ad through a lazily created shared instance and hands the finished
 * view to a caller-supplied callback. NativeAds stores the callback and either starts a load with
 * FacebookAds or, when check is not 1, reports failure at once. On a successful load the listener
 * calls inflateAd, which builds the layout, fills its text fields, registers the views for
 * interaction and passes the outer NativeAdLayout to callbackCallSuccess; load errors go to
 * callbackCallFail. The callback and the current NativeAd live in fields, so a newer request
 * replaces both for any reply still pending.
 */
package com.alvinia.shoton.admodel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinia.shoton.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeView {


    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static NativeView mInstance = null;
    /**
     * Read when a reply arrives, not when the request started, so every reply reports to the
     * callback set by the latest NativeAds call.
     */
    public MyCallback myCallback;

    public static NativeView getInstance() {
        if (mInstance == null) {
            mInstance = new NativeView();
        }
        return mInstance;
    }

    /**
     * Only check == 1 starts a load; any other value, e.g. 0, fails immediately with an empty
     * message and makes no ad request.
     */
    public void NativeAds(Activity activity, int check, String addid, MyCallback myCallback) {
        this.myCallback = myCallback;

        if (check == 1) {
            FacebookAds(activity,addid);
        } else {
            if (myCallback != null) {
                myCallback.callbackCallFail("");
            }
        }
    }

    /**
     * Success receives the ad layout for the caller to attach; failure receives the SDK error
     * message, or an empty one when check is not 1.
     */
    public interface MyCallback {
        void callbackCallSuccess(View view);

        void callbackCallFail(String error);

        void callbackCallClose();
    }

    /**
     * Latest request, replaced on each FacebookAds call; onAdLoaded compares against it to tell
     * stale replies apart.
     */
    public NativeAd nativeAd;
    /**
     * Inner container inflated from native_ad_container; only used within inflateAd.
     */
    private LinearLayout adView;

    /**
     * The listener captures activity; a reply is only shown while its request is still in
     * nativeAd.
     */
    public void FacebookAds(Activity activity, String fb_native) {
        // Each call builds a new NativeAd for the given placement id and overwrites the previous
        // reference in the field.
        nativeAd = new NativeAd(activity, fb_native);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Errors are not checked against nativeAd, so a failure from an older request
                // still reaches the current callback.
                if (myCallback != null) {
                    myCallback.callbackCallFail(error.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A reply for an older or released request is dropped; the newest request's own
                // reply shows the ad.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                inflateAd(nativeAd, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    public void inflateAd(NativeAd nativeAd, Activity activity) {
        // Clears any earlier view registration on this ad before new views are bound to it.
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);

        // Outer layout is inflated without a parent; the caller receives it and decides where to
        // attach it.
        NativeAdLayout fbNativeAdLayout = (NativeAdLayout) inflater.inflate(R.layout.native_new_ads, null, false);

        // Inflated against fbNativeAdLayout only for layout parameters, then added explicitly on
        // the next step.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_container, fbNativeAdLayout, false);
        // Add the Ad view into the ad container.
        fbNativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        // The AdChoices control is tied to the outer layout; clearing the container first leaves
        // exactly one control even if it already held children.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, fbNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button is INVISIBLE, so it still keeps its space in the
        // layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The SDK fills the media and icon views and tracks impressions and clicks on adView.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

        // Reads the field, so the callback from the latest NativeAds call receives the view.
        if (this.myCallback != null) {
            this.myCallback.callbackCallSuccess(fbNativeAdLayout);
        }
    }


}
