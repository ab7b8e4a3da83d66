// Ad stand-in (no ad network in this build).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
