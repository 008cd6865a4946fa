package com.fenlelia.desarrollo.ubrcontrol.utils_update

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.preference.PreferenceManager
import com.fenlelia.desarrollo.ubrcontrol.R
import com.fenlelia.desarrollo.ubrcontrol.utils.ConstantsMain

/**
 * Shared by the fragments through activityViewModels(): the Bluetooth adapter, the app's own
 * preferences (the chosen module's MAC) and the key strings edited in ControlSettingsFragment.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Null when the device has no Bluetooth service or adapter.
     */
    val btAdapter: BluetoothAdapter? =
        (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
    /**
     * Holds the chosen module's MAC; the tests write it as bt_module_mac in my_preference.
     */
    private val pref = application.getSharedPreferences(ConstantsMain.MY_PREFERENCE, Context.MODE_PRIVATE)
    /**
     * Holds the key strings from control_pref.
     */
    private val defPref = PreferenceManager.getDefaultSharedPreferences(application)

    init {
        // control_pref's defaults are stored before the key settings screen is ever opened.
        PreferenceManager.setDefaultValues(application, R.xml.control_pref, false)
    }

    /**
     * A missing value reads as an empty string, which BtConnection.connect takes as no module
     * chosen.
     */
    fun getPref(key: String): String = pref.getString(key, "") ?: ""

    /**
     * apply writes to disk in the background, but getPref sees the new value at once.
     */
    fun savePref(key: String, value: String) = pref.edit().putString(key, value).apply()

    fun getDefPref(key: String): String = defPref.getString(key, "") ?: ""
}
