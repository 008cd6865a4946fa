/*
 * Covers the settings menu and what it opens: the info dialog and store link, and the Bluetooth
 * device list with its on/off button, permission request, search and pairing. It also covers the
 * key editor, whose saved value changes what the control screen sends. openDeviceList sets the
 * shadow adapter's enabled state and bonded devices before navigating, so the list is built from
 * them. Preference keys and the preference file name appear as literals, so renaming them in the
 * app breaks these tests.
 */
package com.fenlelia.desarrollo.ubrcontrol

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.fenlelia.desarrollo.ubrcontrol.bt_update.RcAdapter
import com.fenlelia.desarrollo.ubrcontrol.f_update.BtListFragment
import com.fenlelia.desarrollo.ubrcontrol.f_update.ControlSettingsFragment
import com.fenlelia.desarrollo.ubrcontrol.f_update.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTestBase() {

    /**
     * Reaches the settings menu from a freshly started control screen, with the default MAC
     * stored.
     */
    private fun openSettings() {
        start()
        tap(R.id.bSettings)
    }

    /**
     * Adapter state is set before the list screen opens, so the screen sees it on its first load.
     */
    private fun openDeviceList(enabled: Boolean, vararg bonded: BluetoothDevice) {
        shadowOf(adapter).setEnabled(enabled)
        shadowOf(adapter).setBondedDevices(bonded.toSet())
        openSettings()
        tap(R.id.bSelectBt)
        assertTrue(current() is BtListFragment)
    }

    /**
     * Reads the data last submitted to the adapter, not the row views drawn on screen.
     */
    private fun rows(id: Int) = (view<RecyclerView>(id).adapter as RcAdapter).currentList

    /**
     * Only rows laid out on screen have a holder, and the !! fails the test if the row is not
     * bound.
     */
    private fun row(id: Int, position: Int) =
        view<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Reads the private mTint field of the drawable's constant state by reflection and returns its
     * default colour, which is compared to green or red below.
     */
    private fun btButtonColor() = ReflectionHelpers.getField<ColorStateList>(
        view<ImageButton>(R.id.bBtOn).drawable.constantState, "mTint").defaultColor

    private fun text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun theMenuOpensEachScreenTheInfoAndTheStorePage() {
        openSettings()
        tap(R.id.bInfo)
        val info = ShadowDialog.getLatestDialog()
        assertTrue(info.isShowing)
        assertEquals(app.getString(R.string.app_name), info.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        assertEquals(BuildConfig.VERSION_NAME, info.findViewById<TextView>(android.R.id.message).text)
        info.dismiss()

        tap(R.id.bRateApp)
        // nextStartedActivity removes the intent it returns, so each started activity is checked
        // only once.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.fenlelia.desarrollo.ubrcontrol", store.dataString)

        tap(R.id.bSelectBt)
        assertTrue(current() is BtListFragment)
        tap(R.id.bBack)
        assertTrue(current() is MainFragment)
        tap(R.id.bSettings)
        tap(R.id.bControlSettins)
        assertTrue(current() is ControlSettingsFragment)
        // Back from key settings goes to MainFragment, so the menu is opened again before its back
        // button is tested.
        activity.onBackPressed()
        idle()
        tap(R.id.bSettings)
        tap(R.id.bBack)
        assertTrue(current() is MainFragment)
    }

    @Test
    fun theDeviceListShowsPairedModulesAndATapChoosesOne() {
        // Its name is set on the shadow so the row label can be checked.
        val other = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01")
        shadowOf(other).setName("Robot")
        openDeviceList(true, adapter.getRemoteDevice(mac), other)

        assertEquals(View.GONE, view<View>(R.id.tvPlistEmpty).visibility)
        // The MAC stored by start() is the only checked row, and the other paired device is
        // unchecked.
        assertEquals(mapOf(mac to true, other.address to false),
            rows(R.id.rcViewPaired).associate { it.device.address to it.isChecked })
        val position = rows(R.id.rcViewPaired).indexOfFirst { it.device == other }
        assertEquals("Robot", row(R.id.rcViewPaired, position).findViewById<TextView>(R.id.tvName).text)

        // The tap must store the other address under bt_module_mac and move the check to that row
        // alone, as RcAdapter's tap handler does.
        row(R.id.rcViewPaired, position).performClick()
        idle()
        assertEquals(other.address, app.getSharedPreferences("my_preference", 0).getString("bt_module_mac", ""))
        for (i in 0..1) {
            assertEquals(i == position, row(R.id.rcViewPaired, i).findViewById<CheckBox>(R.id.checkBox).isChecked)
        }

        tap(R.id.bBack)
        assertTrue(current() is MainFragment)
    }

    @Test
    fun theBluetoothButtonTurnsItOffAndOnThroughTheSystemRequest() {
        openDeviceList(true, adapter.getRemoteDevice(mac))
        assertEquals(Color.GREEN, btButtonColor())

        // With Bluetooth on, the button turns it off directly, without a system request. The
        // paired list then empties and the empty label shows.
        tap(R.id.bBtOn)
        assertFalse(adapter.isEnabled)
        // Polled because the list may empty only after more main-looper work; waitFor allows up to
        // five seconds.
        waitFor { rows(R.id.rcViewPaired).isEmpty() }
        assertEquals(View.VISIBLE, view<View>(R.id.tvPlistEmpty).visibility)
        assertEquals(Color.RED, btButtonColor())

        // While Bluetooth is off, the button asks the system through ACTION_REQUEST_ENABLE instead
        // of enabling it directly.
        tap(R.id.bBtOn)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        // The adapter is turned on before the OK result is delivered, matching what the system
        // does when the user agrees.
        shadowOf(adapter).setEnabled(true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(Color.GREEN, btButtonColor())
        waitFor { rows(R.id.rcViewPaired).size == 1 }
    }

    @Test
    fun withBluetoothOffTheListStaysEmptyWhenTheRequestIsRefused() {
        // Opening the list with Bluetooth off shows the off toast and no paired rows, even though
        // one device is bonded.
        openDeviceList(false, adapter.getRemoteDevice(mac))
        assertEquals(app.getString(R.string.bluetooth_is_off), ShadowToast.getTextOfLatestToast())
        assertTrue(rows(R.id.rcViewPaired).isEmpty())

        // Cleared so the toast checked below must come from the refused request.
        ShadowToast.reset()
        tap(R.id.bBtOn)
        val request = shadowOf(activity).nextStartedActivityForResult
        // RESULT_CANCELED means the user declined; the button stays red and the list stays empty.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(app.getString(R.string.bluetooth_is_off), ShadowToast.getTextOfLatestToast())
        assertEquals(Color.RED, btButtonColor())
        assertTrue(rows(R.id.rcViewPaired).isEmpty())
    }

    @Test
    fun searchListsFoundDevicesAndATappedOneIsPairedIntoThePairedList() {
        openDeviceList(true)
        tap(R.id.bSearch)
        assertTrue(adapter.isDiscovering)
        assertEquals(View.VISIBLE, view<View>(R.id.searchProgress).visibility)
        assertEquals(app.getString(R.string.search_devices), text(R.id.tvSearch))

        val found = adapter.getRemoteDevice("AA:BB:CC:DD:EE:02")
        // Found devices arrive as ACTION_FOUND broadcasts carrying the device in EXTRA_DEVICE.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found))
        waitFor { rows(R.id.rcViewFound).size == 1 }
        assertEquals(View.GONE, view<View>(R.id.tvFoundEmpty).visibility)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        idle()
        assertEquals(View.GONE, view<View>(R.id.searchProgress).visibility)
        assertEquals(app.getString(R.string.found_devices), text(R.id.tvSearch))

        // The shadow device becomes bonded when the app asks it to pair; the system then reports it.
        val listed = rows(R.id.rcViewFound)[0].device
        shadowOf(listed).setCreatedBond(true)
        row(R.id.rcViewFound, 0).performClick()
        assertEquals(BluetoothDevice.BOND_BONDED, listed.bondState)
        // The bonded set is updated before the bond-state broadcast, since the paired list is
        // expected to come from the adapter's bonded devices.
        shadowOf(adapter).setBondedDevices(setOf(listed))
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, listed))
        waitFor { rows(R.id.rcViewPaired).map { it.device.address } == listOf(found.address) }
    }

    @Test
    fun aSecondSearchTapCancelsTheSearch() {
        openDeviceList(true)
        tap(R.id.bSearch)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("AA:BB:CC:DD:EE:02")))
        waitFor { rows(R.id.rcViewFound).size == 1 }

        tap(R.id.bSearch)
        assertFalse(adapter.isDiscovering)
        waitFor { rows(R.id.rcViewFound).isEmpty() }
        assertEquals(View.VISIBLE, view<View>(R.id.tvFoundEmpty).visibility)
    }

    @Test
    fun refusedPermissionsReturnToTheControlScreen() {
        // Search needs BLUETOOTH_SCAN on Android 12 and newer, even where the other two are granted.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN)
        openDeviceList(false)
        // One request asks for all three permissions, though only BLUETOOTH_SCAN was denied.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN), request.requestedPermissions.toSet())
        // The result is delivered directly with every entry denied, as the system would send it
        // after a refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()

        assertEquals(app.getString(R.string.bt_permissions_not_granted), ShadowToast.getTextOfLatestToast())
        assertTrue(current() is MainFragment)
    }

    @Test
    fun everyKeyOpensItsEditorAndASavedKeyIsWhatTheButtonSends() {
        // These are the defaults that MainViewModel stores from control_pref, and each
        // preference's summary should show its letter.
        val defaults = mapOf(
            "l_edit_joy_left_key" to "a", "l_edit_joy_right_key" to "b", "l_edit_joy_up_key" to "c",
            "l_edit_joy_down_key" to "d", "center_left_key" to "r", "r_edit_joy_left_key" to "e",
            "r_edit_joy_right_key" to "f", "r_edit_joy_up_key" to "g", "r_edit_joy_down_key" to "h",
            "center_right_key" to "y", "edit_button_a_key" to "i", "edit_button_b_key" to "j",
            "edit_button_c_key" to "k", "edit_button_d_key" to "l", "edit_button_l_key" to "o",
            "edit_button_r_key" to "p", "edit_button_1_key" to "m", "edit_button_2_key" to "n")
        openSettings()
        tap(R.id.bControlSettins)
        val settings = current() as ControlSettingsFragment
        // The preference library adds its editor dialog to the parent fragment manager under this
        // tag; null means no editor is open.
        fun editor() = settings.parentFragmentManager
            .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment?

        for ((key, letter) in defaults) {
            val preference = settings.findPreference<Preference>(key)!!
            assertEquals(letter, preference.summary)
            preference.performClick()
            idle()
            // The key is the assertion message, so a failure names the preference that opened no
            // editor.
            assertTrue(key, editor() != null)
            editor()!!.dismiss()
            idle()
        }

        val buttonA = settings.findPreference<Preference>("edit_button_a_key")!!
        buttonA.performClick()
        idle()
        val dialog = editor()!!.dialog as AlertDialog
        // Typed into the dialog's standard EditText and confirmed with the positive button, which
        // stores the value and updates the summary.
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText("x")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("x", buttonA.summary)

        // Back leaves key settings for MainFragment, which must pick up the new key; connect()
        // then taps connect and waits for the result.
        activity.onBackPressed()
        idle()
        connect()
        tap(R.id.bA)
        // Button A now sends x instead of its default i.
        assertEquals("x", sent())
    }
}
