/*
 * On each LiveData update, replaces the contents of the scanner's localBeaconPushData with only
 * the pushes whose pushType is 1, creating the list if it is absent and holding its lock while
 * clearing and refilling it.
 */
package com.fenveria.tsf.util

import androidx.lifecycle.Observer
import com.fenveria.tsf.model.Push

class BeaconPushObserver(private val scanner: BeaconScannerUtil) : Observer<Any?>
{
    override fun onChanged(t: Any?)
    {
        val pushes = t as List<Push>
        if (scanner.localBeaconPushData == null)
            scanner.localBeaconPushData = ArrayList<Push>()

        synchronized(scanner.localBeaconPushData!!) {

            scanner.localBeaconPushData!!.clear()
            for (push in pushes)
                if (push.pushType == 1)
                    scanner.localBeaconPushData!!.add(push)
        }
    }

}
