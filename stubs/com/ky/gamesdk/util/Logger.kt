// Stand-in for the game SDK's logger (not here): writes to android.util.Log.
package com.ky.gamesdk.util

import android.util.Log

object Logger {
    fun err(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
