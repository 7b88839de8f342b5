package com.sytetor.oneallvillagemaps.AdsFlowWise;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the banner ads: the ad network is not part of this build, so no banner is loaded
 * and the containers stay as the layouts define them.
 */
public class AllBannerAds {

    public static void Large_Banner(Activity activity, FrameLayout container, ImageView placeholder) {
    }

    public static void Small_Banner(Activity activity, FrameLayout container, ImageView placeholder) {
    }

    public static void Small_Banner(Activity activity, FrameLayout container) {
    }
}
