/*
 * Fetches the reporting rules asynchronously and sends the outcome to one of two callbacks.
 * Network failures, non-2xx responses, empty bodies and nonzero server codes are wrapped in
 * ApiResult.Error and routed to error(). Data under a zero code goes through ApiResult.Success to
 * success().
 */
package com.ky.gamesdk.plugin.stats.internal

import android.content.Context
import com.ky.gamesdk.internal.api.ApiResponse
import com.ky.gamesdk.internal.api.ApiResult
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal fun loadStatsRules(
    context: Context,
    error: () -> Unit,
    success: (StatsRules) -> Unit
) {
    API.loadStatsRules().enqueue(object : Callback<ApiResponse<StatsRules>> {
        override fun onFailure(call: Call<ApiResponse<StatsRules>>, tr: Throwable) {
            tr.printStackTrace()
            // A cancelled call returns before either callback runs.
            if (call.isCanceled) return
            // Timeouts get their own message, but error() takes no arguments, so callers cannot
            // see which message was chosen.
            ApiResult.Error(
                when (tr) {
                    is SocketTimeoutException -> "网络连接超时，请稍后重试"
                    else -> "网络连接失败，请稍后重试"
                }
            ).onError { error() }
        }

        override fun onResponse(
            call: Call<ApiResponse<StatsRules>>,
            resp: Response<ApiResponse<StatsRules>>
        ) {
            // Cancellation is checked first, so a late response is dropped.
            if (call.isCanceled) return
            // A non-2xx status is treated as a server error before the body is read.
            if (!resp.isSuccessful) {
                ApiResult.Error("服务器不稳定，请稍后重试").onError { error() }
                return
            }
            val response = resp.body()
            // A 2xx response with no body is reported like a network failure.
            if (response == null) {
                ApiResult.Error("网络连接失败，请稍后重试").onError { error() }
                return
            }
            when {
                // Any nonzero code is a server-side rejection, and its message and code go into
                // the Error.
                response.code != 0 -> ApiResult.Error(
                    message = response.message,
                    statusCode = response.code
                ).onError { error() }

                // A zero code without data becomes ApiResult.Nil rather than Success, so success
                // only ever receives a non-null StatsRules.
                response.data == null -> ApiResult.Nil
                else -> ApiResult.Success(response.data)
            }.onSuccess { success(it) }
        }

    })
}
