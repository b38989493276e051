/*
 * Reports game events to the ByteDance AppLog SDK under TeaStatsRules and also sends the register
 * event to the backend via TeaEventLogger. Pay events pass through a chain. onPayed drops amounts
 * below 100 and, when registerRestrictEnabled is 1, payments from users not registered today.
 * filterByLimit then chooses counted or day-windowed reporting from payLimit. The number of
 * counted reports is kept in Preferences under one key.
 */
package com.ky.gamesdk.plugin.stats.tea

import android.app.Activity
import android.content.Context
import android.util.Log

import com.bytedance.applog.AppLog
import com.bytedance.applog.GameReportHelper
import com.bytedance.applog.ILogger
import com.bytedance.applog.InitConfig
import com.ky.gamesdk.GameSdk
import com.ky.gamesdk.plugin.stats.BaseEventStats
import com.ky.gamesdk.plugin.stats.internal.TeaStatsRules
import com.ky.gamesdk.plugin.stats.internal.inBeforeDays
import com.ky.gamesdk.plugin.stats.internal.isSameDay
import com.ky.gamesdk.util.Preferences

class TeaEventStats(private val rules: TeaStatsRules) : BaseEventStats() {

    companion object {
        private const val TAG = "TeaEventStats"

        /** 已上报的充值事件次数 */
        private const val KEY_REPORTED_PAY_EVENT_COUNT =
            "STATS_TEA_REPORTED_PAY_EVENT_COUNT"
    }

    private val mEventLogger: TeaEventLogger = TeaEventLogger()

    override fun initializing(context: Context) {
        Log.d(TAG, "Init tt AppLog SDK.")
        // rules.appId must be non-null; the !! throws before the try below.
        val config = InitConfig(rules.appId!!, "valmelor")
            .setAppName(rules.appName)
            .setUriConfig(0)
            .setEnablePlay(true)
        // A no-op logger discards AppLog's own log output.
        config.setLogger(ILogger { _, _ -> })

        try {
            AppLog.init(context, config)
        } catch (e: Exception) {
        }
    }

    /**
     * Resume and pause are forwarded to AppLog only when an activity is given.
     */
    override fun onGameResumed(activity: Activity?) {
        super.onGameResumed(activity)
        activity?.let { AppLog.onResume(it) }
    }

    override fun onGamePaused(activity: Activity?) {
        super.onGamePaused(activity)
        activity?.let { AppLog.onPause(it) }
    }

    override fun onRegister() {
        if (!initialized) {
            return
        }

        Log.d(TAG, "Report tt register event.")
        GameReportHelper.onEventRegister("normal", true)
        mEventLogger.logRegisterEvent()
    }

    override fun onPayed(amount: Int, registerTime: Int) {

        // 充值金额小于 1元 则直接不上报
        if (amount < 100) {
            return
        }

        val reportedCount = Preferences.getInt(KEY_REPORTED_PAY_EVENT_COUNT)
        // When registerRestrictEnabled is 1, a payment is reported only if the registration
        // timestamp falls on today; any other value skips that check.
        if (rules.registerRestrictEnabled == 1) {
            if (registerTime.isSameDay()) {
                filterByLimit(reportedCount, amount, registerTime)
            }
        } else {
            filterByLimit(reportedCount, amount, registerTime)
        }
    }

    private fun filterByLimit(reportedCount: Int, amount: Int, registerTime: Int) {
        // payLimit -1 means unlimited, a positive value caps the total of counted reports, and 0
        // or any other negative value reports nothing. For example, payLimit 3 with reportedCount
        // 3 logs the limit and skips.
        when (rules.payLimit) {
            -1 -> {
                // 充值无限次数上报，需要检查是否有天数限制
                if (rules.payDayLimit > 1) {
                    // With a day limit above 1, unlimited reports are allowed only within
                    // payDayLimit days of registration, and these reports are not counted.
                    reportPayEventInDays(amount, registerTime, rules.payDayLimit)
                } else {
                    reportPayEvent(amount, reportedCount)
                }
            }
            in 1..Int.MAX_VALUE -> {
                if (reportedCount < rules.payLimit) {
                    reportPayEvent(amount, reportedCount)
                } else {
                    Log.d(TAG, "已达到最大上报支付事件次数！")
                }
            }
            else -> Log.d(TAG, "已达到最大上报支付事件次数！")
        }
    }

    /**
     * Sends the purchase in whole yuan by integer division, so 250 becomes 2, then stores
     * reportedCount + 1.
     */
    private fun reportPayEvent(amount: Int, reportedCount: Int) {
        if (!initialized) {
            return
        }
        Log.d(TAG, "Report tea pay event, amount= $amount")
        // 单位为元
        GameReportHelper.onEventPurchase(
            null,
            null,
            null,
            1,
            null,
            null,
            true,
            amount / 100
        )
        // 把已上报的计数累加，保存
        Preferences.putInt(KEY_REPORTED_PAY_EVENT_COUNT, reportedCount + 1)
    }

    private fun reportPayEventInDays(amount: Int, registerTime: Int, days: Int) {
        if (!initialized) {
            return
        }

        if (!inBeforeDays(registerTime, days)) {
            Log.d(TAG, "reportPayEventInDays: 不上报，当前时间不在注册时间 + ${days}天内")
            return
        }

        Log.d(TAG, "Report tea pay event, amount= $amount")
        // 单位为元
        GameReportHelper.onEventPurchase(
            null,
            null,
            null,
            1,
            null,
            null,
            true,
            amount / 100
        )
    }

    override fun onRoleLevelUp(level: Int) {
        if (!initialized) {
            return
        }

        // 获取登录用户信息
        GameSdk.getLoginUser()?.let {
            // Only the exact level equal to arriveRoleGrade is reported, and only for a user who
            // registered today.
            if (it.registerTime.isSameDay() && level == rules.arriveRoleGrade) {
                GameReportHelper.onEventUpdateLevel(level)
            }
        }
    }
}
