/*
 * Adds Fragment extensions for loading an ad banner, checking a permission, showing long toasts
 * and tinting an ImageButton icon. Most of them cast or use the host activity, so they need the
 * fragment to be attached.
 */
package com.fenlelia.desarrollo.ubrcontrol.f_update

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

/**
 * Initializes the Mobile Ads SDK with the host activity, then loads a default request into the
 * given view.
 */
fun Fragment.initAdView(adView: AdView) {
    MobileAds.initialize(activity as AppCompatActivity)
    val adRequest = AdRequest.Builder().build()
    adView.loadAd(adRequest)
}

/**
 * Returns true only for PERMISSION_GRANTED; a denied permission gives false.
 */
fun Fragment.checkPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        activity as AppCompatActivity, permission) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.showToast (idRes: Int) {
    Toast.makeText(activity, idRes, Toast.LENGTH_LONG).show()
}

fun Fragment.changeDrawableColor(imageB: ImageButton, color: Int) {
    // The icon is wrapped so the tint applies to the wrapper, which then replaces the button's
    // image.
    val wrappedDrawable: Drawable = DrawableCompat.wrap(imageB.drawable)
    DrawableCompat.setTint(wrappedDrawable, color)
    imageB.setImageDrawable(wrappedDrawable)
}

fun Fragment.showToast(message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
}
