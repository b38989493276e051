// Stand-in for the game SDK's plug-in host (not here): the host attaches its context and app id, and
// keeps the event reporters that the plug-in adds where the host's side can reach them.
package com.ky.gamesdk.plugin.base

import android.content.Context
import com.ky.gamesdk.internal.stats.AbstractEventStats
import java.util.concurrent.CopyOnWriteArrayList

object PluginHostCompat {
    private lateinit var hostContext: Context

    var appId: Int = 0
        private set

    val eventStats: MutableList<AbstractEventStats> = CopyOnWriteArrayList()

    fun attach(context: Context, appId: Int) {
        hostContext = context
        this.appId = appId
    }

    fun getContext(): Context = hostContext

    fun addEventStats(stats: AbstractEventStats) {
        eventStats += stats
    }
}
