/*
 * Checks the app's launch: the Application class in use, the first screen and its main controls,
 * the interstitial shown when the process reaches the foreground, and back going from settings to
 * the control screen and then finishing the activity.
 */
package com.fenlelia.desarrollo.ubrcontrol

import android.view.View
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.fenlelia.desarrollo.ubrcontrol.f_update.MainFragment
import com.fenlelia.desarrollo.ubrcontrol.f_update.MainSettingsFragment
import com.fenlelia.desarrollo.ubrcontrol.utils.AppMainState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTestBase() {

    @Test
    fun startsOnTheControlScreen() {
        start()

        assertTrue(app is AppMainState)
        assertTrue(current() is MainFragment)
        for (id in listOf(R.id.bConnect, R.id.bSettings, R.id.bA, R.id.bUpLeft, R.id.bCenterRight, R.id.imageBat)) {
            assertTrue(view<View>(id).isShown)
        }
    }

    @Test
    fun comingToTheForegroundShowsTheLoadedInterstitial() {
        // Registering this provider starts ProcessLifecycleOwner. start() then brings the process
        // to ON_START, and AppMainState.onMoveToForeground calls showInterAd on the new activity.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        ShadowLog.clear()

        start()

        // Exactly once, because showInterAd drops the ad after showing it.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").count { it.msg == "interstitial shown" })
    }

    @Test
    fun backReturnsToTheControlScreenThenLeaves() {
        start()
        tap(R.id.bSettings)
        assertTrue(current() is MainSettingsFragment)

        activity.onBackPressed()
        idle()
        assertTrue(current() is MainFragment)
        assertFalse(activity.isFinishing)

        // On MainFragment, back falls through to the default handling, which finishes the
        // activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
