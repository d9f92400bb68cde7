/*
 * Listens for Bluetooth adapter state broadcasts and restarts beacon scanning through the shared
 * scanner from AppUtils when the reported state is on; other states are ignored.
 */
package com.fenveria.tsf.broadcastReceiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenveria.tsf.util.AppUtils

class BluetoothBroadcastReceiver : BroadcastReceiver() {
    private val tag = "BluetoothBroadcastReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        // Defaults to -1 when the extra is absent, which never matches STATE_ON.
        val state =
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
        val action = intent.action

        // Restart beacon scanning once Bluetooth is switched on.
        if (state == BluetoothAdapter.STATE_ON) {
            AppUtils.getBeaconScanner().startScan(context, true)
        }
    }
}
