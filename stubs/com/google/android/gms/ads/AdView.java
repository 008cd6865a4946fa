// Stand-in for play-services-ads (not served here; an ad service is not rebuilt): a blank banner
// that inflates from XML and contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Only logs here, while the library's AdView requests and shows a banner.
        Log.i("Ads", "banner requested (stand-in, stays blank)");
    }
}
