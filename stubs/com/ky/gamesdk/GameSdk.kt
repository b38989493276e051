// Stand-in for the game SDK's entry point (not here): the login user is the cached profile.
package com.ky.gamesdk

import com.ky.gamesdk.plugin.base.PluginCache

object GameSdk {
    fun getLoginUser() = PluginCache.userProfileOrNull
}
