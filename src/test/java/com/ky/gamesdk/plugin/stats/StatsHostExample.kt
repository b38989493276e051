package com.ky.gamesdk.plugin.stats

import android.app.Activity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (see README): runs the plug-in as its host does. Reads -Dstats.rules (the back end's
 * reply, default the sample), -Dstats.pay (amounts in cents, comma-separated) and -Dstats.level.
 */
@RunWith(RobolectricTestRunner::class)
class StatsHostExample {
    @Test
    fun run() {
        val stats = StatsHost.start(File(System.getProperty("stats.rules", StatsHost.SAMPLE)))
        val activity = Activity()
        val pays = System.getProperty("stats.pay", "1999").split(',').map { it.trim().toInt() }
        // 10 is the sample's toutiao_level.
        val level = System.getProperty("stats.level", "10").toInt()
        stats.forEach { it.onGameResumed(activity) }
        stats.forEach { it.onRegister() }
        pays.forEach { amount -> stats.forEach { it.onPayed(amount, StatsHost.now()) } }
        stats.forEach { it.onRoleLevelUp(level) }
        stats.forEach { it.onGamePaused(activity) }
        stats.forEach { it.onExit() }
        StatsHost.awaitCalls()
    }
}
