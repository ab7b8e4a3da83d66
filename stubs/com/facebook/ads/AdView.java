// Ad stand-in (no ad network in this build): a banner that stays an empty layout (no height).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Loads nothing here; the library requests a banner.
     */
    public void loadAd() {
    }
}
