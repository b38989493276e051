// Stand-in for the game SDK's preferences (not here): ints kept in SharedPreferences of the host's
// context.
package com.ky.gamesdk.util

import android.content.Context
import com.ky.gamesdk.plugin.base.PluginHostCompat

object Preferences {
    private val prefs
        get() = PluginHostCompat.getContext().getSharedPreferences("gamesdk", Context.MODE_PRIVATE)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
