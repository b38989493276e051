package com.ky.gamesdk.plugin.stats

import backend.BackEnd
import com.ky.gamesdk.internal.api.httpClient
import com.ky.gamesdk.internal.stats.AbstractEventStats
import com.ky.gamesdk.plugin.base.PluginCache
import com.ky.gamesdk.plugin.base.PluginHostCompat
import com.ky.gamesdk.plugin.base.UserProfile
import java.io.File
import org.robolectric.RuntimeEnvironment

/** The host's part, for the example and the tests: starts the plug-in against the back-end stand-in. */
object StatsHost {
    const val SAMPLE = "stubs/backend/rules.json"
    const val USER_ID = "10086"

    /** One per test JVM, as the plug-in builds its API once. */
    val backEnd by lazy { BackEnd(File(SAMPLE)).also { System.setProperty("gamesdk.api", it.url) } }

    fun now() = (System.currentTimeMillis() / 1000).toInt()

    /** Logs a user in, creates the plug-in's Application and waits for the rules reply. */
    fun start(rules: File, userId: String? = USER_ID): List<AbstractEventStats> {
        backEnd.rules = rules
        PluginHostCompat.eventStats.clear()
        PluginHostCompat.attach(RuntimeEnvironment.getApplication(), 1001)
        PluginCache.userProfileOrNull = userId?.let { UserProfile(it, now()) }
        StatsApplication().onCreate()
        awaitCalls()
        return PluginHostCompat.eventStats
    }

    /** Retrofit calls back on OkHttp's threads here (it picks Android's main thread only on Dalvik). */
    fun awaitCalls() {
        while (httpClient.dispatcher.runningCallsCount() > 0) Thread.sleep(10)
    }
}
