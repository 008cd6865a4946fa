package com.fenlelia.desarrollo.ubrcontrol

import android.os.Looper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun current(activity: MainUpdateActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.placeHolder)

    @Test
    fun startsOnTheControlScreen() {
        val activity = Robolectric.buildActivity(MainUpdateActivity::class.java).setup().get()

        assertTrue(RuntimeEnvironment.getApplication() is AppMainState)
        assertTrue(current(activity) is MainFragment)
        for (id in listOf(R.id.bConnect, R.id.bSettings, R.id.bA, R.id.bUpLeft, R.id.bCenterRight, R.id.imageBat)) {
            assertTrue(activity.findViewById<View>(id).isShown)
        }
    }

    @Test
    fun comingToTheForegroundShowsTheLoadedInterstitial() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        ShadowLog.clear()

        Robolectric.buildActivity(MainUpdateActivity::class.java).setup()

        assertEquals(1, ShadowLog.getLogsForTag("Ads").count { it.msg == "interstitial shown" })
    }

    @Test
    fun backReturnsToTheControlScreenThenLeaves() {
        val activity = Robolectric.buildActivity(MainUpdateActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.bSettings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current(activity) is MainSettingsFragment)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current(activity) is MainFragment)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
