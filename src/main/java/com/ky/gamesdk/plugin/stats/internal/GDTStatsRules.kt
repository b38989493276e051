/*
 * Holds the GDT reporting settings that Gson reads from the "gdt" object of the rules response,
 * with switches and limits stored as Int values rather than booleans.
 */
package com.ky.gamesdk.plugin.stats.internal

import com.google.gson.annotations.SerializedName

internal data class GDTStatsRules(
    @SerializedName("is_reported") var enabled: Int = 0,
    @SerializedName("media_app_id") var appId: String?,
    @SerializedName("media_app_key") var appKey: String?,
    @SerializedName("gd_pay_num") var payLimit: Int = 1,
    @SerializedName("gd_pay_limit_day") var payDayLimit: Int = 0,
    @SerializedName("gd_is_reg_date") var registerRestrictEnabled: Int = 1,
    @SerializedName("gd_is_pay_money") var reportPayAmountEnabled: Int = 1,
)
