package com.fenlelia.desarrollo.ubrcontrol.utils;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

/**
 * Application de la app: al volver al primer plano muestra el intersticial cargado por la
 * actividad actual.
 */
public class AppMainState extends Application implements LifecycleObserver {

    /**
     * Set by every BaseAdsActivity in onCreate; the last one created is asked to show its ad.
     */
    BaseAdsActivity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        // Process-wide ON_START fires on the first start and on each return from the background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        // Null until an activity has been created.
        if (currentActivity != null) {
            currentActivity.showInterAd();
        }
    }
}
