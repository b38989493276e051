/*
 * Guards one-time setup of an event reporter: initialize calls the subclass's initializing hook
 * only on the first call, then sets the flag.
 */
package com.ky.gamesdk.plugin.stats

import android.content.Context

import com.ky.gamesdk.internal.stats.AbstractEventStats

abstract class BaseEventStats : AbstractEventStats() {
    protected var initialized: Boolean = false

    fun initialize(context: Context) {
        if (!initialized) {
            initializing(context)
            initialized = true
        }
    }

    abstract fun initializing(context: Context)
}
