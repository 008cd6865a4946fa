package com.fenlelia.desarrollo.ubrcontrol.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Actividad base que carga un anuncio intersticial y lo guarda hasta que AppMainState lo muestra.
 */
public class BaseAdsActivity extends AppCompatActivity {

    /* Bloque de anuncios intersticiales de prueba */
    private static final String INTER_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * At most one loaded ad: null until a load succeeds and again after it is shown.
     */
    private InterstitialAd interAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppMainState) getApplication()).currentActivity = this;
    }

    public void loadInterAd() {
        InterstitialAd.load(this, INTER_AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Only success is handled; after a failed load, interAd keeps its earlier
                        // value.
                        interAd = interstitialAd;
                    }
                });
    }

    /* Un intersticial se muestra una sola vez */
    void showInterAd() {
        if (interAd != null) {
            interAd.show(this);
            // Cleared after showing, so a later return to the foreground does not show the same ad
            // again.
            interAd = null;
        }
    }
}
