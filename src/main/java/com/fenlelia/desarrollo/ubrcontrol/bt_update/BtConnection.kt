/*
 * Connects to a Bluetooth module over an RFCOMM socket on a new thread, then reads from it on that
 * same thread until the stream ends or fails. Every outcome goes to the listener as a string: the
 * status words mac_is_empty, no_connected, connected and connection_lost, or raw text from the
 * module. Only mac_is_empty is reported on the caller's thread, so listeners must move work to the
 * UI thread themselves. The socket field is shared by the reader thread and sendMessage, which
 * writes nothing before a connection succeeds or after it is lost.
 */
package com.fenlelia.desarrollo.ubrcontrol.bt_update

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Serial-port (SPP) link to the Bluetooth module. Every state is reported to the listener as one
 * of the words MainFragment.onDataReceived matches; text from the module is handed on as it is.
 */
class BtConnection(private val adapter: BluetoothAdapter) {
    /**
     * Volatile because the reader thread sets and clears it while sendMessage reads it from other
     * threads.
     */
    @Volatile
    private var socket: BluetoothSocket? = null

    interface Listener {
        fun onDataReceived(message: String)
    }

    fun connect(mac: String, listener: Listener) {
        if (mac.isEmpty()) {
            listener.onDataReceived("mac_is_empty")
            return
        }
        thread {
            val newSocket: BluetoothSocket
            try {
                newSocket = adapter.getRemoteDevice(mac).createRfcommSocketToServiceRecord(SPP_UUID)
                newSocket.connect()
            } catch (e: Exception) {
                listener.onDataReceived("no_connected")
                return@thread
            }
            socket = newSocket
            listener.onDataReceived("connected")
            readMessages(newSocket, listener)
        }
    }

    private fun readMessages(btSocket: BluetoothSocket, listener: Listener) {
        val buffer = ByteArray(256)
        try {
            while (true) {
                val size = btSocket.inputStream.read(buffer)
                // A negative count means end of stream; it ends the loop the same way an
                // IOException does.
                if (size < 0) break
                // Each chunk is passed on as read, so one message from the module may arrive split
                // over calls, or several may arrive joined.
                listener.onDataReceived(String(buffer, 0, size))
            }
        } catch (e: IOException) {
        }
        socket = null
        try {
            btSocket.close()
        } catch (e: IOException) {
        }
        listener.onDataReceived("connection_lost")
    }

    fun sendMessage(message: String) {
        try {
            socket?.outputStream?.write(message.toByteArray())
        } catch (e: IOException) {
        }
    }

    companion object {
        private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
