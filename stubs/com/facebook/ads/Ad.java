// Ad stand-in (no ad network in this build): an ad object handed to listeners.
package com.facebook.ads;

public interface Ad {
}
