package com.fenlelia.desarrollo.ubrcontrol.bt_update

import android.bluetooth.BluetoothDevice

/** One row of the device lists: the device and whether it is the chosen module. */
data class ListItem(val device: BluetoothDevice, var isChecked: Boolean)
