// Ad stand-in (no ad network in this build): names the network whose extras a request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
