/*
 * Adds a MAC to the shared scanner's power record and saves the record; nothing happens while that
 * record is null.
 */
package com.fenveria.tsf.imuse.utils

import com.fenveria.tsf.db.AppDatabase
import app.vision.BarcodeImageUtils

fun reportBeaconPower(mac: String) {
    with(BarcodeImageUtils.getBeaconScannerUtil()) {
        val rec = powerRecord
        if (rec != null) {
            rec.reportedMac.add(mac)
            AppDatabase.instance?.firstDao?.insert2(rec)
        }
    }
}
