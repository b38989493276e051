/*
 * Exposes one shared HttpService, built by createHttpService on first access.
 */
package com.ky.gamesdk.plugin.stats.internal

import com.ky.gamesdk.internal.api.createHttpService

internal val API: HttpService by lazy {
    createHttpService(HttpService::class.java)
}
