// Ad stand-in (no ad network in this build).
package com.google.android.gms.ads;

public enum AdSize {
    BANNER
}
