// Stand-in for the Tea/AppLog SDK's init settings (an ad service, not here): keeps what was set, for
// AppLog.init's log line.
package com.bytedance.applog

class InitConfig(appId: String, channel: String) {
    private val values = linkedMapOf<String, Any?>("appId" to appId, "channel" to channel)

    private fun set(name: String, value: Any?) = apply { values[name] = value }

    fun setAppName(appName: String?) = set("appName", appName)

    fun setUriConfig(uriConfig: Int) = set("uriConfig", uriConfig)

    fun setEnablePlay(enablePlay: Boolean) = set("enablePlay", enablePlay)

    fun setLogger(logger: ILogger) = set("logger", ILogger::class.java.simpleName)

    override fun toString() = values.toString()
}
