// Stand-in for play-services-ads (not served here; an ad service is not rebuilt): contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        // Only logs here, while the library starts its ads SDK.
        Log.i("Ads", "MobileAds initialized (stand-in)");
    }
}
