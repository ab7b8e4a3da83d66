// Ad stand-in (no ad network in this build): every load fails, reported on the main thread as a
// real network would report it, after the caller has set its listener.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

class NoAd {
    static final int NO_FILL = 1001;

    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    static AdError error() {
        return new AdError(NO_FILL, "No ad network in this build");
    }
}
