package com.fenlelia.desarrollo.ubrcontrol.f_update

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.fenlelia.desarrollo.ubrcontrol.R

/**
 * Settings screen that maps each joystick direction, centre and button to a stored key string,
 * showing the current value as each entry's summary.
 */
class ControlSettingsFragment : PreferenceFragmentCompat() {
    private var bLeftLeft: Preference? = null
    private var bRightLeft: Preference? = null
    private var bUpLeft: Preference? = null
    private var bDownLeft: Preference? = null
    private var bCenterLeft: Preference? = null

    private var bLeftRight: Preference? = null
    private var bRightRight: Preference? = null
    private var bUpRight: Preference? = null
    private var bDownRight: Preference? = null
    private var bCenterRight: Preference? = null

    private var buttonA: Preference? = null
    private var buttonB: Preference? = null
    private var buttonC: Preference? = null
    private var buttonD: Preference? = null

    private var buttonL: Preference? = null
    private var buttonR: Preference? = null

    private var button1: Preference? = null
    private var button2: Preference? = null

    private var defPref: SharedPreferences? = null

    /**
     * Order matters: the preferences must be inflated before init() can find them, and
     * setSummary() reads through button1, so it needs init() to have run first.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.control_pref, rootKey)
        init()
        setSummary()
        addListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The stock preference view is reused; only its background is changed so the list matches
        // the dark theme.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view.setBackgroundColor(
            ContextCompat.getColor(activity as AppCompatActivity, R.color.black_light)
        )
        return view
    }

    /**
     * findPreference returns null when a key is missing from control_pref, so every field stays
     * nullable and later calls use ?. to skip absent entries.
     */
    private fun init() {
        bLeftLeft =
            findPreference<Preference>("l_edit_joy_left_key")

        bRightLeft =
            findPreference<Preference>("l_edit_joy_right_key")

        bUpLeft =
            findPreference<Preference>("l_edit_joy_up_key")

        bDownLeft =
            findPreference<Preference>("l_edit_joy_down_key")

        bCenterLeft =
            findPreference<Preference>("center_left_key")

        bLeftRight =
            findPreference<Preference>("r_edit_joy_left_key")

        bRightRight =
            findPreference<Preference>("r_edit_joy_right_key")

        bUpRight =
            findPreference<Preference>("r_edit_joy_up_key")

        bDownRight =
            findPreference<Preference>("r_edit_joy_down_key")

        bCenterRight =
            findPreference<Preference>("center_right_key")

        buttonA =
            findPreference<Preference>("edit_button_a_key")

        buttonB =
            findPreference<Preference>("edit_button_b_key")

        buttonC =
            findPreference<Preference>("edit_button_c_key")

        buttonD =
            findPreference<Preference>("edit_button_d_key")

        buttonL =
            findPreference<Preference>("edit_button_l_key")

        buttonR =
            findPreference<Preference>("edit_button_r_key")

        button1 =
            findPreference<Preference>("edit_button_1_key")

        button2 =
            findPreference<Preference>("edit_button_2_key")
    }

    /**
     * Each entry gets its own listener instance, but all behave the same, so the summary tracks
     * whatever value the user saves.
     */
    private fun addListener() {
        bLeftLeft?.onPreferenceChangeListener = onChangeListeners()
        bRightLeft?.onPreferenceChangeListener = onChangeListeners()
        bUpLeft?.onPreferenceChangeListener = onChangeListeners()
        bDownLeft?.onPreferenceChangeListener = onChangeListeners()
        bCenterLeft?.onPreferenceChangeListener = onChangeListeners()

        bLeftRight?.onPreferenceChangeListener = onChangeListeners()
        bRightRight?.onPreferenceChangeListener = onChangeListeners()
        bUpRight?.onPreferenceChangeListener = onChangeListeners()
        bDownRight?.onPreferenceChangeListener = onChangeListeners()
        bCenterRight?.onPreferenceChangeListener = onChangeListeners()

        buttonA?.onPreferenceChangeListener = onChangeListeners()
        buttonB?.onPreferenceChangeListener = onChangeListeners()
        buttonC?.onPreferenceChangeListener = onChangeListeners()
        buttonD?.onPreferenceChangeListener = onChangeListeners()

        buttonL?.onPreferenceChangeListener = onChangeListeners()
        buttonR?.onPreferenceChangeListener = onChangeListeners()

        button1?.onPreferenceChangeListener = onChangeListeners()
        button2?.onPreferenceChangeListener = onChangeListeners()
    }

    /**
     * The stored value comes from button1's SharedPreferences; if button1 is missing, defPref is
     * null and every summary becomes null.
     */
    private fun setSummary() {
        defPref = button1?.sharedPreferences
        // The fallback letters are shown only until a value is saved, and must match the defaults
        // in control_pref or the summary will disagree with the value actually used.
        bLeftLeft?.summary = defPref?.getString("l_edit_joy_left_key", "a")
        bRightLeft?.summary = defPref?.getString("l_edit_joy_right_key", "b")
        bUpLeft?.summary = defPref?.getString("l_edit_joy_up_key", "c")
        bDownLeft?.summary = defPref?.getString("l_edit_joy_down_key", "d")
        bCenterLeft?.summary = defPref?.getString("center_left_key", "r")

        bLeftRight?.summary = defPref?.getString("r_edit_joy_left_key", "e")
        bRightRight?.summary = defPref?.getString("r_edit_joy_right_key", "f")
        bUpRight?.summary = defPref?.getString("r_edit_joy_up_key", "g")
        bDownRight?.summary = defPref?.getString("r_edit_joy_down_key", "h")
        bCenterRight?.summary = defPref?.getString("center_right_key", "y")

        buttonA?.summary = defPref?.getString("edit_button_a_key", "i")
        buttonB?.summary = defPref?.getString("edit_button_b_key", "j")
        buttonC?.summary = defPref?.getString("edit_button_c_key", "k")
        buttonD?.summary = defPref?.getString("edit_button_d_key", "l")

        buttonL?.summary = defPref?.getString("edit_button_l_key", "o")
        buttonR?.summary = defPref?.getString("edit_button_r_key", "p")

        button1?.summary = defPref?.getString("edit_button_1_key", "m")
        button2?.summary = defPref?.getString("edit_button_2_key", "n")
    }

    /**
     * Returning true lets the new value be persisted; the summary is updated before the save, so
     * it already shows the value being stored.
     */
    private fun onChangeListeners(): Preference.OnPreferenceChangeListener {
        return Preference.OnPreferenceChangeListener{
                preference, newVal -> preference.summary = newVal.toString()
            true
        }
    }
}
