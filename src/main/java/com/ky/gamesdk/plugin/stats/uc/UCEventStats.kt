/*
 * Forwards registration, payment and exit hooks from BaseEventStats to GismSDK, using the app id
 * and name given at construction. Register and pay reports are skipped until the inherited
 * initialized flag is true, but exit is passed on regardless.
 */
package com.ky.gamesdk.plugin.stats.uc

import android.app.Application
import android.content.Context
import android.util.Log
import com.gism.sdk.GismConfig
import com.gism.sdk.GismEventBuilder
import com.gism.sdk.GismSDK
import com.gism.sdk.event.IGismEvent
import com.ky.gamesdk.plugin.stats.BaseEventStats

internal class UCEventStats(private val appId: String, private val appName: String): BaseEventStats() {
    companion object {
        private const val TAG = "UCEventStats"
    }

    override fun initializing(context: Context) {
        try {
            // The cast needs an Application, so a plain Context throws ClassCastException. The
            // catch below absorbs that along with any init failure, leaving only a stack trace.
            GismSDK.init(GismConfig.newBuilder(context as Application)
                    .appID(appId)
                    .appName(appName)
                    .appChannel("valmelor")
                    .build())
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    override fun onRegister() {
        if (!initialized) return

        Log.d(TAG, "Report uc register event.")
        GismSDK.onEvent(GismEventBuilder.onRegisterEvent()
                .isRegisterSuccess(true)
                .registerType("mobile")
                .build())
    }

    override fun onPayed(amount: Int, registerTime: Int) {
        if (!initialized) return
        // Zero or negative amounts send no event.
        if (amount <= 0) return

        Log.d(TAG, "Report uc pay event, amount=$amount")
        // amount is in cents, the SDK expects yuan
        GismSDK.onEvent(GismEventBuilder.onPayEvent()
                .isPaySuccess(true)
                .payAmount(amount / 100f)
                .build())
    }

    override fun onExit() {
        GismSDK.onExitApp()
    }
}
