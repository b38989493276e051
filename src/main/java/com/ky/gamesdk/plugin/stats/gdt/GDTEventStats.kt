/*
 * Reports start, register and purchase actions through GDTAction, using the GDT section of the
 * stats rules. A purchase must pass a minimum amount and an optional same-day-as-registration
 * check. It then faces either a stored report-count cap or a window of days after registration.
 * The count is kept in Preferences, so it survives restarts.
 */
package com.ky.gamesdk.plugin.stats.gdt

import android.content.Context
import android.util.Log

import com.ky.gamesdk.plugin.stats.BaseEventStats
import com.ky.gamesdk.plugin.stats.internal.GDTStatsRules
import com.ky.gamesdk.plugin.stats.internal.inBeforeDays
import com.ky.gamesdk.plugin.stats.internal.isSameDay
import com.ky.gamesdk.util.Preferences
import com.qq.gdt.action.GDTAction

import org.json.JSONObject

internal class GDTEventStats(private val rules: GDTStatsRules) : BaseEventStats() {
    companion object {
        private const val TAG = "GDTEventStats"

        /**
         * Preferences key for the number of purchase reports sent. Only reportPayEvent increments
         * it.
         */
        private const val KEY_REPORTED_PAY_EVENT_COUNT = "STATS_GDT_REPORTED_PAY_EVENT_COUNT"
    }

    override fun initializing(context: Context) {
        try {
            GDTAction.init(context, rules.appId, rules.appKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Logged even when init threw, because the exception is caught above.
        GDTAction.logAction("START_APP")
    }

    override fun onRegister() {
        // Skips reporting when initialize has not finished.
        if (initialized) {
            Log.d(TAG, "Report GDT register event.")
            GDTAction.logAction("REGISTER")
        }
    }

    override fun onPayed(amount: Int, registerTime: Int) {
        // 小于1元的订单不上报
        if (amount < 100) {
            return
        }

        /*
         * 付费事件上报策略
         * 如果配置注册时间限制，只上报注册当天的充值；
         * 如果配置最大上报次数，满限额后不再上报；
         * */

        val reportedCount = Preferences.getInt(KEY_REPORTED_PAY_EVENT_COUNT)
        if (rules.registerRestrictEnabled == 1) {
            // 充值时是否在注册当天才上报
            if (!registerTime.isSameDay()) {
                return
            }
            filterByLimit(reportedCount, amount, registerTime)
        } else {
            filterByLimit(reportedCount, amount, registerTime)
        }
    }

    private fun filterByLimit(reportedCount: Int, amount: Int, registerTime: Int) {
        // A payLimit of -1 means there is no count cap. In that case, a payDayLimit above 1
        // switches to a day window, and otherwise every purchase is reported and counted. A
        // positive payLimit caps reports: with payLimit 3 and 3 stored, no more are sent. A
        // payLimit of 0 or another negative value always falls to the else branch.
        if (rules.payLimit == -1) {
            if (rules.payDayLimit > 1) {
                reportPayEventInDays(amount, registerTime, rules.payDayLimit)
            } else {
                reportPayEvent(amount, reportedCount)
            }
        } else if (rules.payLimit > 0 && reportedCount < rules.payLimit) {
            reportPayEvent(amount, reportedCount)
        } else {
            Log.d(TAG, "已达到最大上报支付事件次数！")
        }
    }

    private fun reportPayEvent(amount: Int, reportedCount: Int) {
        if (!initialized) {
            return
        }
        Log.d(TAG, "Report GDT pay event, amount= $amount")
        val extInfo = JSONObject()
        if (rules.reportPayAmountEnabled == 1) {
            extInfo.put("value", amount)
        }
        GDTAction.logAction("PURCHASE", extInfo)

        Preferences.putInt(KEY_REPORTED_PAY_EVENT_COUNT, reportedCount + 1)
    }

    private fun reportPayEventInDays(amount: Int, registerTime: Int, days: Int) {
        if (!initialized) {
            return
        }

        // This day-window path neither reads nor updates the stored report count.
        if (!inBeforeDays(registerTime, days)) {
            Log.d(TAG, "reportPayEventInDays: 不上报，当前时间不在注册时间 + ${days}天内")
            return
        }
        Log.d(TAG, "Report GDT pay event, amount= $amount")
        val extInfo = JSONObject()
        if (rules.reportPayAmountEnabled == 1) {
            extInfo.put("value", amount)
        }
        GDTAction.logAction("PURCHASE", extInfo)
    }
}
