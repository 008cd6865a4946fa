// Stand-in for play-services-ads (not served here; an ad service is not rebuilt): contacts nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
