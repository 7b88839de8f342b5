// Stand-in for the ad network, which is not part of this build (see README).
package com.sytetor.oneallvillagemaps.AdsFlowWise;

import android.app.Activity;

/**
 * No interstitial ad is loaded or shown.
 */
public class AllIntertitial {

    public static void loadAds(Activity activity) {
    }

    public static void showAds(Activity activity) {
    }
}
