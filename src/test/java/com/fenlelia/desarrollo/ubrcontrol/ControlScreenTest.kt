/*
 * Drives the control screen against the shadow Bluetooth module. It covers connecting with a
 * chosen, missing, refused or dropped link, the keys the buttons send, key repeat on a held
 * joystick button, and the battery indicator. Results from the connection thread reach the views
 * later, so checks after a connection poll with waitFor instead of a single idle.
 */
package com.fenlelia.desarrollo.ubrcontrol

import android.content.Intent
import android.os.BatteryManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ControlScreenTest : AppTestBase() {

    @Test
    fun connectShowsTheConnectedModule() {
        start()
        // Clicked directly rather than through tap, so the in-progress state is seen before the
        // looper runs the result.
        view<View>(R.id.bConnect).performClick()
        assertEquals(View.GONE, view<View>(R.id.bConnect).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.pBarConnection).visibility)
        waitFor { view<View>(R.id.bConnect).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.pBarConnection).visibility)
        assertEquals(R.drawable.ic_connection_serial, image(R.id.bConnect))
    }

    @Test
    fun connectWithoutAChosenModuleAsksForOne() {
        start(storedMac = null)
        connect()
        assertEquals(R.drawable.ic_desconnected_serial, image(R.id.bConnect))
        assertEquals(app.getString(R.string.no_selected_bluetooth), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedConnectionShowsNotConnected() {
        // The shadow socket refuses to connect once it is closed.
        socket.close()
        start()
        connect()
        assertEquals(R.drawable.ic_desconnected_serial, image(R.id.bConnect))
    }

    @Test
    fun aDroppedLinkShowsNotConnected() {
        start()
        connect()
        // Closing the feeder ends the module's end of the stream. The app's read sees end of
        // stream, and BtConnection reports connection_lost.
        shadowOf(socket).inputStreamFeeder.close()
        waitFor { image(R.id.bConnect) == R.drawable.ic_desconnected_serial }
    }

    @Test
    fun eachActionButtonSendsItsKeyOnce() {
        start()
        connect()
        val defaults = mapOf(R.id.bA to "i", R.id.bB to "j", R.id.bC to "k", R.id.bD to "l",
            R.id.bL to "o", R.id.bR to "p", R.id.b1 to "m", R.id.b2 to "n")
        for ((id, key) in defaults) {
            view<View>(id).performClick()
            // sent() drains the socket output, so each check sees only the bytes from the latest
            // click.
            assertEquals(key, sent())
        }
    }

    @Test
    fun aHeldJoystickButtonRepeatsItsKeyUntilReleased() {
        start()
        connect()
        val up = view<ImageView>(R.id.bUpLeft)
        val time = SystemClock.uptimeMillis()
        up.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(R.drawable.button_a_p, image(R.id.bUpLeft))
        // The button is held for 350 ms, and the check below needs at least three repeats of c,
        // the up key's default.
        Thread.sleep(350)
        up.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(R.drawable.button_a_n, image(R.id.bUpLeft))

        // A short pause lets a send already under way land before the output is drained.
        Thread.sleep(50)
        val held = sent()
        assertTrue(held, held.length >= 3 && held.all { it == 'c' })
        // Silence for the next 250 ms shows that the repeat stopped on release.
        Thread.sleep(250)
        assertEquals("", sent())

        // A gesture that a parent or the system takes over ends with a cancel instead of a release.
        up.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        Thread.sleep(150)
        up.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        assertEquals(R.drawable.button_a_n, image(R.id.bUpLeft))
        Thread.sleep(50)
        // Drains whatever was sent while the button was held; only the silence after the cancel is
        // checked.
        sent()
        Thread.sleep(250)
        assertEquals("", sent())
    }

    @Test
    fun theBatteryLevelPicksTheIndicator() {
        start()
        val levels = mapOf(10 to R.drawable.buttery_indicator_1, 30 to R.drawable.buttery_indicator_2,
            50 to R.drawable.buttery_indicator_3, 75 to R.drawable.buttery_indicator_4,
            95 to R.drawable.buttery_indicator_5)
        for ((level, drawable) in levels) {
            // Each level falls in a different band, so the five broadcasts from 10 up to 95 expect
            // five different indicators.
            app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level))
            idle()
            assertEquals(drawable, image(R.id.imageBat))
        }
    }
}
