// Stand-in for the Tea/AppLog SDK's log sink (an ad service, not here).
package com.bytedance.applog

fun interface ILogger {
    fun log(msg: String?, t: Throwable?)
}
