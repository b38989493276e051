// Stand-in for the Tea/AppLog ad-attribution SDK (an ad service, not here): each call writes one log
// line.
package com.bytedance.applog

import android.app.Activity
import android.content.Context
import android.util.Log

object AppLog {
    private const val TAG = "AppLog"

    fun init(context: Context, config: InitConfig) {
        Log.d(TAG, "init($config)")
    }

    fun onResume(activity: Activity) {
        Log.d(TAG, "onResume(${activity.javaClass.simpleName})")
    }

    fun onPause(activity: Activity) {
        Log.d(TAG, "onPause(${activity.javaClass.simpleName})")
    }
}
