/*
 * Wraps the rules response: one nullable settings object per media channel, null when that key is
 * absent.
 */
package com.ky.gamesdk.plugin.stats.internal

import com.google.gson.annotations.SerializedName

internal data class StatsRules(
    @SerializedName("gdt") var gdtStatsRules: GDTStatsRules?,
    @SerializedName("jrtt") var teaStatsRules: TeaStatsRules?,
    @SerializedName("uc") var ucStatsRules: UCStatsRules?,
    @SerializedName("kuaishou") var ksStatsRules: KsStatsRules?,
)
