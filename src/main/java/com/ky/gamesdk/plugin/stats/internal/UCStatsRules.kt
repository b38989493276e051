/*
 * Holds the Gson-mapped rules for UC statistics: a 0/1 report flag plus the app id and name
 * strings.
 */
package com.ky.gamesdk.plugin.stats.internal

import com.google.gson.annotations.SerializedName

data class UCStatsRules(
    /** 是否接入并上报数据：0，否；1，是 */
    @SerializedName("is_reported")
    var enabled: Int = 0,

    /** 应用Id */
    @SerializedName("media_app_id")
    var appId: String?,

    /** 应用渠道 */
    @SerializedName("media_app_key")
    var appName: String?
)
