// Stand-in for the game SDK's base class of event reporters (the game SDK hosts the plug-in and is
// not here): the host calls these on every back-end that the plug-in hands it.
package com.ky.gamesdk.internal.stats

import android.app.Activity

abstract class AbstractEventStats {
    open fun onRegister() {}

    open fun onPayed(amount: Int, registerTime: Int) {}

    open fun onRoleLevelUp(level: Int) {}

    open fun onGameResumed(activity: Activity?) {}

    open fun onGamePaused(activity: Activity?) {}

    open fun onExit() {}
}
