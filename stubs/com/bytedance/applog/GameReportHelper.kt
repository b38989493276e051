// Stand-in for the Tea/AppLog SDK's game events (an ad service, not here): each call writes one log
// line.
package com.bytedance.applog

import android.util.Log

object GameReportHelper {
    private const val TAG = "GameReportHelper"

    fun onEventRegister(method: String, success: Boolean) {
        Log.d(TAG, "onEventRegister($method, $success)")
    }

    fun onEventPurchase(
        type: String?, name: String?, id: String?, num: Int,
        channel: String?, currency: String?, success: Boolean, amount: Int
    ) {
        Log.d(TAG, "onEventPurchase($type, $name, $id, $num, $channel, $currency, $success, $amount)")
    }

    fun onEventUpdateLevel(level: Int) {
        Log.d(TAG, "onEventUpdateLevel($level)")
    }
}
