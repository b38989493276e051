// Stand-in for the UC/Gism ad-attribution SDK (an ad service, not here): each call writes one log
// line.
package com.gism.sdk

import android.util.Log
import com.gism.sdk.event.IGismEvent

object GismSDK {
    private const val TAG = "GismSDK"

    fun init(config: GismConfig) {
        Log.d(TAG, "init($config)")
    }

    fun onEvent(event: IGismEvent) {
        Log.d(TAG, "onEvent($event)")
    }

    fun onExitApp() {
        Log.d(TAG, "onExitApp()")
    }
}
