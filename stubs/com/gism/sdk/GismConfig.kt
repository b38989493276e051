// Stand-in for the UC/Gism SDK's init settings (an ad service, not here): keeps what was set, for
// GismSDK.init's log line.
package com.gism.sdk

import android.app.Application

class GismConfig private constructor(private val values: Map<String, Any?>) {
    companion object {
        fun newBuilder(application: Application) = Builder(application)
    }

    class Builder(application: Application) {
        private val values = linkedMapOf<String, Any?>("application" to application.javaClass.simpleName)

        fun appID(appId: String) = apply { values["appID"] = appId }

        fun appName(appName: String) = apply { values["appName"] = appName }

        fun appChannel(channel: String) = apply { values["appChannel"] = channel }

        fun build() = GismConfig(values)
    }

    override fun toString() = values.toString()
}
