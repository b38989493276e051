/*
 * Holds the Gson-mapped rules that gate Tea statistics: a 0/1 enable flag, app credentials,
 * pay-report count and day limits, a same-day-registration switch and a target role level.
 */
package com.ky.gamesdk.plugin.stats.internal

import com.google.gson.annotations.SerializedName

data class TeaStatsRules(
    /** 是否接入并上报数据：0，否；1，是 */
    @SerializedName("is_reported")
    var enabled: Int = 0,

    /** 应用id */
    @SerializedName("media_app_id")
    var appId: String?,

    /** 应用令牌 */
    @SerializedName("media_app_key")
    var appName: String?,

    @SerializedName("pay_num")
    var payLimit: Int = 1,

    @SerializedName("toutiao_pay_limit_day")
    var payDayLimit: Int = 0,

    @SerializedName("is_reg_date")
    var registerRestrictEnabled: Int = 1,

    @SerializedName("toutiao_level")
    var arriveRoleGrade: Int = 0
)
