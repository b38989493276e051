// Stand-in for the Kuaishou/Turbo SDK's init settings (an ad service, not here): keeps what was set,
// for TurboAgent.init's log line.
package com.kwai.monitor.log

import android.content.Context

class TurboConfig private constructor(private val values: Map<String, Any?>) {
    class TurboConfigBuilder private constructor(context: Context) {
        companion object {
            fun create(context: Context) = TurboConfigBuilder(context)
        }

        private val values = linkedMapOf<String, Any?>("context" to context.javaClass.simpleName)

        fun setAppId(appId: String) = apply { values["appId"] = appId }

        fun setAppName(appName: String) = apply { values["appName"] = appName }

        fun setAppChannel(channel: String) = apply { values["appChannel"] = channel }

        fun build() = TurboConfig(values)
    }

    override fun toString() = values.toString()
}
