// Stand-in for the ad network, which is not part of this build (see README).
package com.sytetor.oneallvillagemaps.AdsFlowWise;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * No banner is loaded: the containers stay as the layouts define them.
 */
public class AllBannerAds {

    public static void Large_Banner(Activity activity, FrameLayout container, ImageView placeholder) {
    }

    public static void Small_Banner(Activity activity, FrameLayout container, ImageView placeholder) {
    }

    public static void Small_Banner(Activity activity, FrameLayout container) {
    }
}
