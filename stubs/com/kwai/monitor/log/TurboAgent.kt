// Stand-in for the Kuaishou/Turbo ad-attribution SDK (an ad service, not here): each call writes one
// log line.
package com.kwai.monitor.log

import android.util.Log

object TurboAgent {
    private const val TAG = "TurboAgent"

    fun init(config: TurboConfig) {
        Log.d(TAG, "init($config)")
    }

    fun onAppActive() {
        Log.d(TAG, "onAppActive()")
    }

    fun onRegister() {
        Log.d(TAG, "onRegister()")
    }

    fun onPay(amount: Double) {
        Log.d(TAG, "onPay($amount)")
    }
}
