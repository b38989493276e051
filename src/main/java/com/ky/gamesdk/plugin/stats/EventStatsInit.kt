/*
 * Loads stats rules from the host context and, for each reporter whose rules section is present,
 * enabled and has its ids filled in, builds that reporter, initializes it with the host context
 * and registers it with the host. If loading fails, it only logs an error and adds no reporter.
 */
package com.ky.gamesdk.plugin.stats

import com.ky.gamesdk.plugin.base.PluginHostCompat
import com.ky.gamesdk.plugin.stats.gdt.GDTEventStats
import com.ky.gamesdk.plugin.stats.internal.GDTStatsRules
import com.ky.gamesdk.plugin.stats.internal.KsStatsRules
import com.ky.gamesdk.plugin.stats.internal.TeaStatsRules
import com.ky.gamesdk.plugin.stats.internal.UCStatsRules
import com.ky.gamesdk.plugin.stats.internal.loadStatsRules
import com.ky.gamesdk.plugin.stats.ks.KSEventStats
import com.ky.gamesdk.plugin.stats.tea.TeaEventStats
import com.ky.gamesdk.plugin.stats.uc.UCEventStats
import com.ky.gamesdk.util.Logger

private const val TAG = "EventStats"

fun initializeEventStats() {
    loadStatsRules(
        PluginHostCompat.getContext(),
        {
            Logger.err(TAG, "Load event stats rules failed.")
        },
        {
            // Each section is optional. A null section is skipped, and the four reporters are set
            // up independently, in this order.
            it.gdtStatsRules?.let(::initGDTEventStats)
            it.teaStatsRules?.let(::initTeaEventStats)
            it.ucStatsRules?.let(::initUCEventStats)
            it.ksStatsRules?.let(::initKSEventStats)
        })
}

private fun initGDTEventStats(rules: GDTStatsRules) {
    // Enabled must equal exactly 1. Any other value, or a null or empty app id or key, skips this
    // reporter.
    if (rules.enabled == 1 && !rules.appId.isNullOrEmpty() && !rules.appKey.isNullOrEmpty()) {
        PluginHostCompat.addEventStats(GDTEventStats(rules).apply { initialize(PluginHostCompat.getContext()) })
    }
}

private fun initTeaEventStats(rules: TeaStatsRules) {
    if (rules.enabled == 1 && !rules.appId.isNullOrEmpty() && !rules.appName.isNullOrEmpty()) {
        PluginHostCompat.addEventStats(TeaEventStats(rules).apply { initialize(PluginHostCompat.getContext()) })
    }
}

private fun initUCEventStats(rules: UCStatsRules) {
    if (rules.enabled == 1 && !rules.appId.isNullOrEmpty() && !rules.appName.isNullOrEmpty()) {
        // The !! assertions hold because the condition just above checked that both values are
        // non-null and non-empty.
        PluginHostCompat.addEventStats(UCEventStats(rules.appId!!, rules.appName!!).apply { initialize(PluginHostCompat.getContext()) })
    }
}

private fun initKSEventStats(rules: KsStatsRules) {
    if (rules.enabled == 1 && !rules.appId.isNullOrEmpty() && !rules.appName.isNullOrEmpty()) {
        PluginHostCompat.addEventStats(KSEventStats(rules.appId!!, rules.appName!!).apply { initialize(PluginHostCompat.getContext()) })
    }
}
