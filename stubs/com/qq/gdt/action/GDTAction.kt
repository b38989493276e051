// Stand-in for the GDT ad-attribution SDK (an ad service, not here): each call writes one log line.
package com.qq.gdt.action

import android.content.Context
import android.util.Log
import org.json.JSONObject

object GDTAction {
    private const val TAG = "GDTAction"

    fun init(context: Context, appId: String?, appKey: String?) {
        Log.d(TAG, "init(appId=$appId, appKey=$appKey)")
    }

    fun logAction(action: String) {
        Log.d(TAG, "logAction($action)")
    }

    fun logAction(action: String, ext: JSONObject) {
        Log.d(TAG, "logAction($action, $ext)")
    }
}
