// Stand-in for the game SDK's cache of the logged-in user's profile (the game SDK is not here).
package com.ky.gamesdk.plugin.base

/** [registerTime] is in seconds since the epoch. */
class UserProfile(val userId: String, val registerTime: Int)

object PluginCache {
    @Volatile
    var userProfileOrNull: UserProfile? = null
}
