/*
 * Shows the phone's bonded Bluetooth devices and runs discovery for new ones, so the user can save
 * one paired device or start bonding with a found one. onViewCreated sets everything up in order:
 * the permission launcher, the permission check, the broadcast receiver, both device lists and the
 * button listeners. The receiver fills searchList during discovery and refreshes the paired list
 * once a bond completes, while the button handlers clear that same list. The activity-scoped
 * MainViewModel supplies the Bluetooth adapter and stores the chosen device's MAC address as a
 * preference.
 */
package com.fenlelia.desarrollo.ubrcontrol.f_update

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelia.desarrollo.ubrcontrol.R
import com.fenlelia.desarrollo.ubrcontrol.bt_update.ListItem
import com.fenlelia.desarrollo.ubrcontrol.bt_update.RcAdapter
import com.fenlelia.desarrollo.ubrcontrol.databinding.FragmentBtListBinding
import com.fenlelia.desarrollo.ubrcontrol.utils.ConstantsMain
import com.fenlelia.desarrollo.ubrcontrol.utils_update.MainViewModel

/**
 * The fragment itself is the listener for the paired list, so taps there reach onClick below; the
 * found list uses a separate anonymous listener.
 */
class BtListFragment : Fragment(), RcAdapter.Listener {
    private lateinit var binding: FragmentBtListBinding
    private val model: MainViewModel by activityViewModels()
    private lateinit var adapter: RcAdapter
    private lateinit var adapterSearch: RcAdapter
    private lateinit var pLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Collects devices across ACTION_FOUND broadcasts and is emptied each time the search button
     * is pressed and when Bluetooth is turned off.
     */
    private lateinit var searchList: ArrayList<ListItem>
    private var btLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Handles the three actions registered in registerFilters, on the same receiver instance that
     * onDetach unregisters.
     */
    private val bReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    try {
                        if (device != null) {
                            val item = ListItem(device, false)
                            // Each broadcast appends one entry; nothing here checks whether that
                            // address is already listed.
                            searchList.add(item)
                        }
                        // A fresh copy is submitted on every event, so the adapter gets a new list
                        // instance rather than the mutable searchList itself.
                        val tempList = ArrayList<ListItem>()
                        tempList.addAll(searchList)
                        adapterSearch.submitList(tempList)
                        // The empty hint is only hidden here; showing it again is left to the
                        // search and Bluetooth-off handlers.
                        if (searchList.isNotEmpty()) binding.tvFoundEmpty.visibility = View.GONE
                    } catch (e: SecurityException) {
                        Log.i("BtListFragmentLog", "Receiver Security Exception: ${e.message}")
                    }
                }
                // End of discovery only stops the spinner and relabels the header; the found
                // devices stay listed.
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    binding.searchProgress.visibility = View.GONE
                    binding.tvSearch.setText(R.string.found_devices)
                }
                BluetoothDevice.ACTION_BOND_STATE_CHANGED ->{
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    try {
                        // Only a change into the bonded state reloads the list, so a bond started
                        // from the found list then appears among paired devices.
                        if (device?.bondState == BluetoothDevice.BOND_BONDED){
                            getPairedDevises()
                        }
                    } catch (e: SecurityException) {
                        Log.i("BtListFragmentLog", "Action bound state Security Exception: ${e.message}")
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = BtListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding exists only from this point, so every method that touches views depends on
        // onCreateView having run.
        binding = FragmentBtListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission launcher is registered before checkPermissions, which may launch it at
        // once. searchList is created before registerFilters so the receiver always has a list to
        // add to.
        registerPermissionListener()
        checkPermissions()
        searchList = ArrayList()
        registerFilters()
        initPairedDevicesAdapter()
        initSearchDevicesAdapter()
        onBtLauncherResult()
        // Each button gets its own listener from onClicks, which dispatches on the view id.
        binding.bBtOn.setOnClickListener(onClicks())
        binding.bSearch.setOnClickListener(onClicks())
        binding.bBack.setOnClickListener(onClicks())
        // A null adapter counts as Bluetooth being off.
        if (model.btAdapter?.isEnabled == true) {
            getPairedDevises()
            changeDrawableColor(binding.bBtOn, Color.GREEN)
        }else{
            showToast(R.string.bluetooth_is_off)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with registerFilters: the receiver was registered on the activity, so it is
        // removed from the activity.
        activity?.unregisterReceiver(bReceiver)
    }

    /**
     * Handles the system enable-Bluetooth dialog. RESULT_OK turns the button green and loads
     * bonded devices; any other result shows a toast and turns it red.
     */
    private fun onBtLauncherResult() {
        btLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                changeDrawableColor(binding.bBtOn, Color.GREEN)
                getPairedDevises()
            } else {
                showToast(R.string.bluetooth_is_off)
                changeDrawableColor(binding.bBtOn, Color.RED)
            }
        }
    }

    private fun onClicks(): View.OnClickListener{
        return View.OnClickListener {
            when(it.id){
                R.id.bBtOn -> takeOnOffBt()
                // The search button toggles discovery: both branches empty the found list, but
                // only starting a search shows the spinner. After a cancel, the spinner is hidden
                // by the discovery-finished broadcast.
                R.id.bSearch -> {
                    try {
                        if (model.btAdapter?.isDiscovering == true) {
                            model.btAdapter?.cancelDiscovery()
                            searchList.clear()
                            adapterSearch.submitList(ArrayList())
                            binding.tvFoundEmpty.visibility = View.VISIBLE
                        } else {
                            searchList.clear()
                            adapterSearch.submitList(ArrayList())
                            binding.tvFoundEmpty.visibility = View.VISIBLE
                            binding.searchProgress.visibility = View.VISIBLE
                            binding.tvSearch.setText(R.string.search_devices)
                            model.btAdapter?.startDiscovery()
                        }
                    } catch (e: SecurityException) {
                        Log.i("BtListFragmentLog", "On Click Security Exception: ${e.message}")
                    }
                }
                R.id.bBack -> FragmentManager.setFragment(MainFragment.newInstance(), activity as AppCompatActivity)
            }
        }
    }


    override fun onClick(item: ListItem) {
        // The saved address is what getPairedDevises compares against to mark the selected item;
        // the list is not reloaded here, so the mark changes on the next reload.
        model.savePref(ConstantsMain.BT_MAC, item.device.address)
    }

    /**
     * Turning Bluetooth off calls disable() directly and clears both lists. Turning it on goes
     * through the system dialog, whose result arrives in btLauncher.
     */
    private fun takeOnOffBt() {
        if (model.btAdapter?.isEnabled == true) {
            try {
                model.btAdapter?.disable()
                adapter.submitList(ArrayList())
                searchList.clear()
                adapterSearch.submitList(ArrayList())
                binding.tvPlistEmpty.visibility = View.VISIBLE
                changeDrawableColor(binding.bBtOn, Color.RED)
            } catch (e: SecurityException) {
                Log.i("BtListFragmentLog", "Take on BT Security Exception: ${e.message}")
            }
        } else {
            // While btLauncher is still null, the safe call does nothing.
            btLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    private fun initPairedDevicesAdapter(){
        adapter = RcAdapter(this)
        binding.rcViewPaired.layoutManager = LinearLayoutManager(activity)
        binding.rcViewPaired.adapter = adapter
    }

    private fun initSearchDevicesAdapter(){
        // Tapping a found device starts bonding. Completion is reported asynchronously through
        // ACTION_BOND_STATE_CHANGED, not here.
        adapterSearch = RcAdapter(object: RcAdapter.Listener{
            override fun onClick(item: ListItem) {
                try {
                    item.device.createBond()
                } catch (e: SecurityException) {
                    Log.i("BtListFragmentLog", "Try to create bound Security Exception: ${e.message}")
                }
            }
        })
        binding.rcViewFound.layoutManager = LinearLayoutManager(activity)
        binding.rcViewFound.adapter = adapterSearch
    }

    /**
     * Builds one ListItem per bonded device, flagged true when its address equals the saved BT_MAC
     * preference. For example, with three bonded devices and the saved address matching the
     * second, the flags are false, true, false. A null adapter gives an empty list.
     */
    private fun getPairedDevises() {
        try {
            val pairedDevices = model.btAdapter?.bondedDevices
            val tempList = ArrayList<ListItem>()
            pairedDevices?.forEach {
                tempList.add(
                    ListItem(
                        it,
                        model.getPref(ConstantsMain.BT_MAC) == it.address
                    )
                )
            }
            // As with the found list, the empty hint is only hidden here and is not shown again
            // when the list is empty.
            if (tempList.isNotEmpty()) binding.tvPlistEmpty.visibility = View.GONE
            adapter.submitList(tempList)
        } catch (e: SecurityException) {
            Log.i("BtListFragmentLog", "Get Paired Security Exception: ${e.message}")
        }
    }

    private fun checkPermissions() {
        // From Android S onward, BLUETOOTH_CONNECT (bonded-device access and bonding) and
        // BLUETOOTH_SCAN (search) are needed in addition to fine location. Older versions ask only
        // for location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkPermission(Manifest.permission.BLUETOOTH_CONNECT)
                && checkPermission(Manifest.permission.BLUETOOTH_SCAN)
                && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
            } else {
                pLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN
                    )
                )
            }
        } else {
            // The empty branches mean nothing happens when permissions are already granted;
            // onViewCreated then loads the paired list if Bluetooth is on.
            if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            } else {
                pLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            }
        }
    }

    private fun registerPermissionListener() {
        pLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            var allPermissionsGranted = true
            // Stops at the first permission that is not granted. For example,
            // {ACCESS_FINE_LOCATION: true, BLUETOOTH_SCAN: false} leaves the screen, while an
            // empty result map skips the loop and counts as fully granted.
            for (pName in it.keys) {
                if (it[pName] != true) {
                    allPermissionsGranted = false
                    break
                }
            }
            if (allPermissionsGranted) {
                getPairedDevises()
            } else {
                showToast(R.string.bt_permissions_not_granted)
                FragmentManager.setFragment(
                    MainFragment.newInstance(),
                    activity as AppCompatActivity
                )
            }
        }
    }

    private fun registerFilters() {
        // The three actions are registered as three separate filters on one receiver, so a single
        // unregisterReceiver call in onDetach removes all of them.
        val intentFilterFound = IntentFilter(BluetoothDevice.ACTION_FOUND)
        val intentFilterBonded = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        val intentFilterFinished = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        activity?.registerReceiver(bReceiver, intentFilterFound)
        activity?.registerReceiver(bReceiver, intentFilterBonded)
        activity?.registerReceiver(bReceiver, intentFilterFinished)
    }
}
