package com.fenlelia.desarrollo.ubrcontrol

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.util.UUID

/** Starts the app under Robolectric with a shadow Bluetooth module and drives its screens. */
abstract class AppTestBase {
    protected val app = RuntimeEnvironment.getApplication()
    protected val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * Stored as the chosen module by start() unless null is given.
     */
    protected val mac = "00:11:22:33:44:55"
    protected lateinit var activity: MainUpdateActivity
    protected lateinit var socket: BluetoothSocket

    @Before
    fun setUpHost() {
        // The default ViewModel factory is a static singleton: let it take this test's Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
        // Granted up front so the device list does not stop at a permission request; single tests
        // deny one where needed.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION)
        // The shadow device hands every caller the same socket: the module's end of the link.
        socket = adapter.getRemoteDevice(mac).createRfcommSocketToServiceRecord(UUID.randomUUID())
    }

    /**
     * null leaves no MAC stored, for the no-module case.
     */
    protected fun start(storedMac: String? = mac) {
        // commit writes synchronously, before the activity is built and reads it.
        storedMac?.let { app.getSharedPreferences("my_preference", 0).edit().putString("bt_module_mac", it).commit() }
        // setup() runs create, start and resume and makes the content visible.
        activity = Robolectric.buildActivity(MainUpdateActivity::class.java).setup().get()
    }

    protected fun current() = activity.supportFragmentManager.findFragmentById(R.id.placeHolder)

    protected fun <T : View> view(id: Int): T = activity.findViewById(id)

    protected fun tap(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /**
     * The drawable resource id the image came from, to compare with R.drawable values.
     */
    protected fun image(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId

    /**
     * Runs the tasks posted to the main looper, which Robolectric does not run on its own.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun waitFor(condition: () -> Boolean) {
        // Polls for up to 5000 ms, running the looper every 10 ms, because connect and read run on
        // their own thread; fails if the condition never holds.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
        assertTrue(condition())
    }

    /** Taps connect and waits until the result brings the button back. */
    protected fun connect() {
        view<View>(R.id.bConnect).performClick()
        waitFor { view<View>(R.id.bConnect).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.pBarConnection).visibility)
    }

    /** What the app has written to the module since the last call. */
    protected fun sent(): String {
        // Reading drains the sink, so each call returns only what was written since the previous
        // call.
        val sink = shadowOf(socket).outputStreamSink
        val bytes = ByteArray(sink.available())
        sink.read(bytes)
        return String(bytes)
    }
}
