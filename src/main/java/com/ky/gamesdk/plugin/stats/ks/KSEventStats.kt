/*
 * Forwards game events to the Kwai TurboAgent SDK. initializing builds a config from the given app
 * id and name with channel "ks", then initializes the SDK and reports activation. Register and pay
 * events are sent only while the base class's initialized flag is true.
 */
package com.ky.gamesdk.plugin.stats.ks

import android.content.Context
import android.util.Log

import com.kwai.monitor.log.TurboAgent
import com.kwai.monitor.log.TurboConfig
import com.ky.gamesdk.plugin.stats.BaseEventStats

class KSEventStats(
    private val appId: String,
    private val appName: String
) : BaseEventStats() {

    companion object {
        private const val TAG = "KSEventStats"
    }

    override fun initializing(context: Context) {
        try {
            val config = TurboConfig.TurboConfigBuilder.create(context)
                .setAppId(appId)
                .setAppName(appName)
                .setAppChannel("ks")
                .build()
            TurboAgent.init(config)
            // 激活上报
            TurboAgent.onAppActive()
        } catch (e: Exception) {
            // Any exception from building the config or from init is only printed, not rethrown.
            e.printStackTrace()
        }
    }

    override fun onRegister() {
        if (!initialized) {
            return
        }
        Log.d(TAG, "Report ks register event.")
        TurboAgent.onRegister()
    }

    override fun onPayed(amount: Int, registerTime: Int) {
        if (!initialized) {
            return
        }

        // Zero or negative amounts are dropped; amounts are in hundredths, so 650 is sent as 6.5.
        if (amount <= 0) {
            return
        }

        Log.d(TAG, "Report ks pay event, amount=$amount")

        // 单位为元
        TurboAgent.onPay(amount / 100.0)
    }
}
