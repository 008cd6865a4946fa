/*
 * Shows an editable list of eighteen control bindings from R.xml.control_pref, each stored as a
 * string under a ConstantsMain key, and keeps each entry's summary equal to its stored string.
 * onCreatePreferences inflates the XML, init looks up each Preference by key, setSummary copies
 * the stored values into the summaries, and addListener makes later edits update the summaries
 * too. init must run first because the other two steps read the fields it fills. A key missing
 * from the XML leaves its field null, and the safe calls then skip that entry.
 */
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
import com.fenlelia.desarrollo.ubrcontrol.utils.ConstantsMain

class ControlSettingsFragment : PreferenceFragmentCompat() {
    /**
     * Left-side direction entries; each field is null until init runs, and stays null if its key
     * is not in the inflated XML.
     */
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

    /**
     * Store read by setSummary, taken from button1's Preference, so it is null when that entry was
     * not found.
     */
    private var defPref: SharedPreferences? = null

    /**
     * The XML must be inflated before init, because findPreference only searches the current
     * hierarchy.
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
        // The cast fails if the fragment is not attached to an AppCompatActivity.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view.setBackgroundColor(
            ContextCompat.getColor(activity as AppCompatActivity, R.color.black_light)
        )
        return view
    }

    /**
     * Each lookup uses the same key that setSummary later reads, so a field and its stored value
     * always match.
     */
    private fun init() {
        bLeftLeft =
            findPreference<Preference>(ConstantsMain.B_LEFT_LEFT_KEY)

        bRightLeft =
            findPreference<Preference>(ConstantsMain.B_RIGHT_LEFT_KEY)

        bUpLeft =
            findPreference<Preference>(ConstantsMain.B_UP_LEFT_KEY)

        bDownLeft =
            findPreference<Preference>(ConstantsMain.B_DOWN_LEFT_KEY)

        bCenterLeft =
            findPreference<Preference>(ConstantsMain.B_CENTER_LEFT_KEY)

        bLeftRight =
            findPreference<Preference>(ConstantsMain.B_LEFT_RIGHT_KEY)

        bRightRight =
            findPreference<Preference>(ConstantsMain.B_RIGHT_RIGHT_KEY)

        bUpRight =
            findPreference<Preference>(ConstantsMain.B_UP_RIGHT_KEY)

        bDownRight =
            findPreference<Preference>(ConstantsMain.B_DOWN_RIGHT_KEY)

        bCenterRight =
            findPreference<Preference>(ConstantsMain.B_CENTER_RIGHT_KEY)

        buttonA =
            findPreference<Preference>(ConstantsMain.A_BUTTON_EDIT_KEY)

        buttonB =
            findPreference<Preference>(ConstantsMain.B_BUTTON_EDIT_KEY)

        buttonC =
            findPreference<Preference>(ConstantsMain.C_BUTTON_EDIT_KEY)

        buttonD =
            findPreference<Preference>(ConstantsMain.D_BUTTON_EDIT_KEY)

        buttonL =
            findPreference<Preference>(ConstantsMain.L_BUTTON_EDIT_KEY)

        buttonR =
            findPreference<Preference>(ConstantsMain.R_BUTTON_EDIT_KEY)

        button1 =
            findPreference<Preference>(ConstantsMain.UNO_BUTTON_EDIT_KEY)

        button2 =
            findPreference<Preference>(ConstantsMain.DOS_BUTTON_EDIT_KEY)
    }

    /**
     * Each entry gets its own listener instance, but all of them behave the same.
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

    private fun setSummary() {
        // If button1 is null, defPref is null and every summary below is set to null.
        defPref = button1?.sharedPreferences
        // Each key has its own one-letter fallback: if nothing is stored under B_LEFT_LEFT_KEY,
        // the summary shows "a".
        bLeftLeft?.summary = defPref?.getString(ConstantsMain.B_LEFT_LEFT_KEY, "a")
        bRightLeft?.summary = defPref?.getString(ConstantsMain.B_RIGHT_LEFT_KEY, "b")
        bUpLeft?.summary = defPref?.getString(ConstantsMain.B_UP_LEFT_KEY, "c")
        bDownLeft?.summary = defPref?.getString(ConstantsMain.B_DOWN_LEFT_KEY, "d")
        bCenterLeft?.summary = defPref?.getString(ConstantsMain.B_CENTER_LEFT_KEY, "r")

        bLeftRight?.summary = defPref?.getString(ConstantsMain.B_LEFT_RIGHT_KEY, "e")
        bRightRight?.summary = defPref?.getString(ConstantsMain.B_RIGHT_RIGHT_KEY, "f")
        bUpRight?.summary = defPref?.getString(ConstantsMain.B_UP_RIGHT_KEY, "g")
        bDownRight?.summary = defPref?.getString(ConstantsMain.B_DOWN_RIGHT_KEY, "h")
        bCenterRight?.summary = defPref?.getString(ConstantsMain.B_CENTER_RIGHT_KEY, "y")

        buttonA?.summary = defPref?.getString(ConstantsMain.A_BUTTON_EDIT_KEY, "i")
        buttonB?.summary = defPref?.getString(ConstantsMain.B_BUTTON_EDIT_KEY, "j")
        buttonC?.summary = defPref?.getString(ConstantsMain.C_BUTTON_EDIT_KEY, "k")
        buttonD?.summary = defPref?.getString(ConstantsMain.D_BUTTON_EDIT_KEY, "l")

        buttonL?.summary = defPref?.getString(ConstantsMain.L_BUTTON_EDIT_KEY, "o")
        buttonR?.summary = defPref?.getString(ConstantsMain.R_BUTTON_EDIT_KEY, "p")

        button1?.summary = defPref?.getString(ConstantsMain.UNO_BUTTON_EDIT_KEY, "m")
        button2?.summary = defPref?.getString(ConstantsMain.DOS_BUTTON_EDIT_KEY, "n")
    }

    /**
     * The listener runs before the new value is saved, so the summary changes first; returning
     * true lets the Preference store it. For example, entering "x" shows "x" and then saves "x".
     */
    private fun onChangeListeners(): Preference.OnPreferenceChangeListener {
        return Preference.OnPreferenceChangeListener{
                preference, newVal -> preference.summary = newVal.toString()
            true
        }
    }
}
