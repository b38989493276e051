/*
 * Declares the two form-encoded POST endpoints the stats plugin calls: one fetches the reporting
 * rules for each media channel, the other logs a register event for a user.
 */
package com.ky.gamesdk.plugin.stats.internal

import android.os.Build
import com.ky.gamesdk.internal.api.ApiResponse
import com.ky.gamesdk.plugin.base.PluginHostCompat
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface HttpService {

    @FormUrlEncoded
    @POST("Auth/report_config_v2")
    fun loadStatsRules(@Field("appid") appId: Int = PluginHostCompat.appId): Call<ApiResponse<StatsRules>>

    @FormUrlEncoded
    @POST("Auth/media_report_log")
    fun reportTeaRegisterEvent(
        @Field("userid") userId: String,
        @Field("model") model: String = Build.MODEL
    ): Call<ApiResponse<Void>>

}
