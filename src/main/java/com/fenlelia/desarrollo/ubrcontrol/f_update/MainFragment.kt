/*
 * Runs a landscape two-pad controller screen that sends text commands over a Bluetooth link held
 * in BtConnection. Each command string is read from preferences through the activity-scoped
 * MainViewModel at the moment a button is used. Joystick buttons repeat their command every 100 ms
 * while held, tracked by the job field, and the other buttons send once per click. The connect
 * button calls BtConnection.connect with this fragment as listener, and onDataReceived turns each
 * reported state into the connect icon. A battery receiver, registered in onViewCreated and
 * removed in onDetach, keeps a five-step battery indicator current.
 */
package com.fenlelia.desarrollo.ubrcontrol.f_update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fenlelia.desarrollo.ubrcontrol.R
import com.fenlelia.desarrollo.ubrcontrol.bt_update.BtConnection
import com.fenlelia.desarrollo.ubrcontrol.databinding.FragmentMainBinding
import com.fenlelia.desarrollo.ubrcontrol.utils.BaseAdsActivity
import com.fenlelia.desarrollo.ubrcontrol.utils.ConstantsMain
import com.fenlelia.desarrollo.ubrcontrol.utils_update.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements BtConnection.Listener so that it can pass itself to connect and receive connection
 * states in onDataReceived.
 */
class MainFragment : Fragment(), BtConnection.Listener {

    /**
     * Set in onCreateView and used by every later method, so none of them may run before the view
     * is inflated.
     */
    private lateinit var binding: FragmentMainBinding
    private val model: MainViewModel by activityViewModels()
    private  var btConnection: BtConnection? = null
    /**
     * Holds the repeat loop of the joystick button currently held, or the last one launched.
     */
    private var job: Job? = null

    /**
     * A missing level extra gives -1, which matches no range in showBatteryLevel, so the indicator
     * is left unchanged.
     */
    private val bReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_BATTERY_CHANGED) {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                showBatteryLevel(level)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pairs with the registerReceiver call in onViewCreated, so the receiver stays registered from
     * view creation until the fragment detaches.
     */
    override fun onDetach() {
        activity?.unregisterReceiver(bReceiver)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current level is also delivered on
        // registration and the indicator is filled without waiting for a change.
        activity?.registerReceiver(bReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        // The cast throws ClassCastException if the host activity is not a BaseAdsActivity.
        initAdView(binding.adView2)
        (activity as BaseAdsActivity).loadInterAd()

        // A shared listener that dispatches on view id; see onClick.
        binding.bSettings.setOnClickListener(onClick())

        // The connection is null when the model has no adapter. Every send below then does
        // nothing, because each call goes through ?., and a connect shows the disconnected state.
        btConnection = model.btAdapter?.let { BtConnection(it) }

        // Touch and click handlers read btConnection when they fire, so wiring them before it is
        // used is enough.
        buttonsInit()

        // The connect button is hidden and the progress bar shown until onDataReceived reports a
        // state, or at once when there is no connection. Every reported state restores the button.
        binding.bConnect.setOnClickListener { b: View? ->
            binding.bConnect.visibility = View.GONE
            binding.pBarConnection.visibility = View.VISIBLE
            // The MAC comes from getPref, while button commands come from getDefPref.
            btConnection?.connect(model.getPref(ConstantsMain.BT_MAC), this@MainFragment)
                ?: btDisconnectedStateImage()
        }
    }

    /**
     * Only bSettings is matched, and any other id falls through and does nothing.
     */
    private fun onClick(): View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.bSettings -> {
                FragmentManager.setFragment(MainSettingsFragment.newInstance(), activity as AppCompatActivity)
            }
        }
    }

    // Repeats the message every 100 ms until the job is cancelled.
    private fun sendJoystickMassage(message: String) {
        // The loop runs on Dispatchers.IO in the view's lifecycle scope, so it also ends when the
        // view is destroyed. Otherwise job?.cancel() in the touch listener stops it, and the job
        // field holds only the latest launch.
        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The first message goes out at once on press. delay is a cancellation point, so a
            // cancel during the wait ends the loop before the next send.
            while (true) {
                btConnection?.sendMessage(message)
                delay(100)
            }
        }
    }

    /**
     * Joystick buttons get touch listeners for repeated sending. Letter and number buttons send
     * one message per click, with the command read at click time, so a changed setting takes
     * effect without rebuilding the view.
     */
    private fun buttonsInit() {
        binding.bLeftLeft.setOnTouchListener(onTouch())
        binding.bRightLeft.setOnTouchListener(onTouch())
        binding.bUpLeft.setOnTouchListener(onTouch())
        binding.bDownLeft.setOnTouchListener(onTouch())
        binding.bCenterLeft.setOnTouchListener(onTouch())
        binding.bL.setOnClickListener { v ->
            btConnection?.sendMessage(model.getDefPref(ConstantsMain.L_BUTTON_EDIT_KEY))
        }
        binding.bC.setOnClickListener { v ->
            btConnection?.sendMessage(model.getDefPref(ConstantsMain.C_BUTTON_EDIT_KEY))
        }
        binding.bA.setOnClickListener { v ->
            btConnection?.sendMessage(model.getDefPref(ConstantsMain.A_BUTTON_EDIT_KEY))
        }
        binding.b1.setOnClickListener { v ->
            btConnection?.sendMessage(model.getDefPref(ConstantsMain.UNO_BUTTON_EDIT_KEY))
        }

        binding.bLeftRight.setOnTouchListener(onTouch())
        binding.bRightRight.setOnTouchListener(onTouch())
        binding.bUpRight.setOnTouchListener(onTouch())
        binding.bDownRight.setOnTouchListener(onTouch())
        binding.bCenterRight.setOnTouchListener(onTouch())
        binding.bB.setOnClickListener { v ->
            btConnection?.sendMessage(model.getDefPref(ConstantsMain.B_BUTTON_EDIT_KEY))
        }
        binding.bD.setOnClickListener { v ->
            btConnection?.sendMessage(model.getDefPref(ConstantsMain.D_BUTTON_EDIT_KEY))
        }
        binding.bR.setOnClickListener { v ->
            btConnection?.sendMessage(model.getDefPref(ConstantsMain.R_BUTTON_EDIT_KEY))
        }
        binding.b2.setOnClickListener { v ->
            btConnection?.sendMessage(model.getDefPref(ConstantsMain.DOS_BUTTON_EDIT_KEY))
        }
    }

    /**
     * Each touch event builds a new listener. On ACTION_DOWN the listener cancels any running
     * repeat job before starting a new one, so only one stream of messages runs. ACTION_UP and
     * ACTION_CANCEL cancel it again. DOWN returns true, so the move events of the gesture keep
     * coming to this listener.
     */
    private fun onTouch(): View.OnTouchListener {
        return View.OnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    (v as ImageButton).setImageResource(R.drawable.button_a_p)
                    job?.cancel()
                    onButtonTouch(v)
                }
                MotionEvent.ACTION_UP -> {
                    (v as ImageButton).setImageResource(R.drawable.button_a_n)
                    job?.cancel()
                    // performClick lets the click and accessibility handling run, and its result
                    // becomes this listener's return value for UP.
                    return@OnTouchListener v.performClick()
                }
                MotionEvent.ACTION_CANCEL -> {
                    (v as ImageButton).setImageResource(R.drawable.button_a_n)
                    job?.cancel()
                }
            }
            true
        }
    }

    /**
     * Maps each joystick id to its preference key and starts the repeat loop. Any other id starts
     * nothing, so the job cancelled just before stays stopped.
     */
    private fun onButtonTouch(v: View) {
        when(v.id){
            R.id.bUpLeft -> sendJoystickMassage(model.getDefPref(ConstantsMain.B_UP_LEFT_KEY))
            R.id.bRightLeft -> sendJoystickMassage(model.getDefPref(ConstantsMain.B_RIGHT_LEFT_KEY))
            R.id.bLeftLeft -> sendJoystickMassage(model.getDefPref(ConstantsMain.B_LEFT_LEFT_KEY))
            R.id.bDownLeft -> sendJoystickMassage(model.getDefPref(ConstantsMain.B_DOWN_LEFT_KEY))
            R.id.bUpRight -> sendJoystickMassage(model.getDefPref(ConstantsMain.B_UP_RIGHT_KEY))
            R.id.bRightRight -> sendJoystickMassage(model.getDefPref(ConstantsMain.B_RIGHT_RIGHT_KEY))
            R.id.bLeftRight -> sendJoystickMassage(model.getDefPref(ConstantsMain.B_LEFT_RIGHT_KEY))
            R.id.bDownRight -> sendJoystickMassage(model.getDefPref(ConstantsMain.B_DOWN_RIGHT_KEY))
            R.id.bCenterLeft -> sendJoystickMassage(model.getDefPref(ConstantsMain.B_CENTER_LEFT_KEY))
            R.id.bCenterRight -> sendJoystickMassage(model.getDefPref(ConstantsMain.B_CENTER_RIGHT_KEY))

            else -> {}
        }
    }

    /**
     * Calls may come from a non-UI thread, so the view work is posted to the UI thread. If the
     * fragment has no activity the message is dropped, and unknown strings change nothing.
     */
    override fun onDataReceived(message: String) {
        activity?.runOnUiThread {
            when (message) {
                "connected" ->
                    btConnectedStateImage()
                "connection_lost" ->
                    btDisconnectedStateImage()
                "mac_is_empty" -> {
                    btDisconnectedStateImage()
                    showToast(R.string.no_selected_bluetooth)
                }
                "no_connected" ->
                    btDisconnectedStateImage()
            }
        }
    }

    /**
     * Like btDisconnectedStateImage, it restores the connect button hidden by the connect click
     * and hides the progress bar. Only the icon differs.
     */
    private fun btConnectedStateImage() {
        binding.bConnect.visibility = View.VISIBLE
        binding.pBarConnection.visibility = View.GONE
        binding.bConnect.setImageResource(R.drawable.ic_connection_serial)
    }

    private fun btDisconnectedStateImage() {
        binding.bConnect.visibility = View.VISIBLE
        binding.pBarConnection.visibility = View.GONE
        binding.bConnect.setImageResource(R.drawable.ic_desconnected_serial)
    }

    private fun showBatteryLevel(level: Int) {
        // The ranges are inclusive and share their ends, and when takes the first match. For
        // example, 15 shows indicator 1, 40 shows indicator 2 and 90 shows indicator 4. Values
        // below 0 or above 100 leave the image as it is.
        when (level) {
            in 0..15 -> binding.imageBat.setImageResource(R.drawable.buttery_indicator_1)
            in 15..40 -> binding.imageBat.setImageResource(R.drawable.buttery_indicator_2)
            in 40..60 -> binding.imageBat.setImageResource(R.drawable.buttery_indicator_3)
            in 60..90 -> binding.imageBat.setImageResource(R.drawable.buttery_indicator_4)
            in 90..100 -> binding.imageBat.setImageResource(R.drawable.buttery_indicator_5)
        }
    }


    companion object {
        /**
         * Builds the fragment with no arguments, so all of its state is set up in the lifecycle
         * methods above.
         */
        @JvmStatic
        fun newInstance() = MainFragment()

    }
}
