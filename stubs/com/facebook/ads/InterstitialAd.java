// Ad stand-in (no ad network in this build): never has an ad; each load reports an error.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails; the library loads ads.
     */
    public void loadAd() {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onError(this, NoAd.error());
            }
        });
    }

    public boolean isAdLoaded() {
        // Always false; the library reports loaded ads.
        return false;
    }

    public void show() {
    }
}
