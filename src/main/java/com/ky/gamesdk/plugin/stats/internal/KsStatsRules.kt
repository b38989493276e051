/*
 * Holds the Kuaishou reporting switch and app settings; appName is filled from media_app_key.
 */
package com.ky.gamesdk.plugin.stats.internal

import com.google.gson.annotations.SerializedName

internal data class KsStatsRules(
    @SerializedName("is_reported") var enabled: Int = 0,
    @SerializedName("media_app_id") var appId: String?,
    @SerializedName("media_app_key") var appName: String?,
)
