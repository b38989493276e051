/*
 * Sends a Tea register event to the backend through the API call and reports the outcome only to
 * Logcat. The call is enqueued asynchronously, so logRegisterEvent returns at once. The callback
 * then checks, in order, cancellation, HTTP status, a missing body, a non-zero business code and
 * finally the data, logging an error or success at each exit.
 */
package com.ky.gamesdk.plugin.stats.tea

import android.util.Log

import com.ky.gamesdk.internal.api.ApiResponse
import com.ky.gamesdk.internal.api.ApiResult
import com.ky.gamesdk.plugin.base.PluginCache
import com.ky.gamesdk.plugin.stats.internal.API

import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeaEventLogger {

    companion object {
        private const val TAG = "TeaEventLogger"
    }

    fun logRegisterEvent() {
        // With no cached profile, the event is still sent, with user id "0".
        val userId = PluginCache.userProfileOrNull?.userId ?: "0"
        API.reportTeaRegisterEvent(userId).enqueue(object : Callback<ApiResponse<Void>> {

            override fun onFailure(call: Call<ApiResponse<Void>>, tr: Throwable) {
                tr.printStackTrace()

                // A cancelled call is not logged as a failure; timeouts get their own message.
                if (!call.isCanceled) {
                    val message = when (tr) {
                        is SocketTimeoutException -> "网络连接超时，请稍后重试"
                        else -> "网络连接失败，请稍后重试"
                    }
                    Log.e(TAG, "logRegisterEvent error: ${ApiResult.Error(message).error}")
                }
            }

            override fun onResponse(
                call: Call<ApiResponse<Void>>,
                resp: Response<ApiResponse<Void>>
            ) {
                if (call.isCanceled) {
                    return
                }

                if (!resp.isSuccessful) {
                    Log.e(TAG, "logRegisterEvent error: ${ApiResult.Error("服务器不稳定，请稍后重试").error}")
                    return
                }

                val body = resp.body()
                if (body == null) {
                    Log.e(TAG, "logRegisterEvent error: ${ApiResult.Error("网络连接失败，请稍后重试").error}")
                    return
                }

                // Code 0 means success; any other code logs the server's own message and code.
                if (body.code != 0) {
                    Log.e(TAG, "logRegisterEvent error: ${ApiResult.Error(body.message, body.code).error}")
                    return
                }

                // Null data maps to Nil and logs nothing; non-null data logs success.
                when (val result = if (body.data == null) ApiResult.Nil else ApiResult.Success(body.data)) {
                    is ApiResult.Success -> {
                        Log.d(TAG, "logRegisterEvent success.")
                    }
                    is ApiResult.Nil -> {
                    }
                    is ApiResult.Error -> {
                        Log.e(TAG, "logRegisterEvent error: ${result.error}")
                    }
                }
            }
        })
    }
}
