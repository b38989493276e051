// Stand-in for the game SDK's HTTP layer (not here): a Retrofit client with Gson whose base URL is
// the system property gamesdk.api (default: a back end on this machine), and the reply types.
package com.ky.gamesdk.internal.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Shared by every service, so its dispatcher tells when all calls are done. */
val httpClient = OkHttpClient()

fun <T> createHttpService(service: Class<T>): T = Retrofit.Builder()
    .baseUrl(System.getProperty("gamesdk.api", "http://127.0.0.1:8080/"))
    .client(httpClient)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(service)

/** The back end's reply: [code] 0 is success. */
data class ApiResponse<T>(val code: Int, val message: String?, val data: T?)

sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()

    object Nil : ApiResult<Nothing>()

    class Error(val message: String?, val statusCode: Int = -1) : ApiResult<Nothing>() {
        val error get() = "$message ($statusCode)"
    }

    fun onSuccess(action: (T) -> Unit): ApiResult<T> {
        if (this is Success) action(data)
        return this
    }

    fun onError(action: (Error) -> Unit): ApiResult<T> {
        if (this is Error) action(this)
        return this
    }
}
