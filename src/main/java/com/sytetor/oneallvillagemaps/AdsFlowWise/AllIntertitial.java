package com.sytetor.oneallvillagemaps.AdsFlowWise;

import android.app.Activity;

/**
 * Stand-in for the interstitial ads: the ad network is not part of this build, so nothing is
 * loaded and nothing is shown.
 */
public class AllIntertitial {

    public static void loadAds(Activity activity) {
    }

    public static void showAds(Activity activity) {
    }
}
