/*
 * Starts event stats setup when the application is created, after the base Application onCreate.
 */
package com.ky.gamesdk.plugin.stats

import android.app.Application

internal class StatsApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        initializeEventStats()
    }
}
