package com.ky.gamesdk.plugin.stats

import backend.BackEnd
import com.ky.gamesdk.internal.api.httpClient
import com.ky.gamesdk.internal.stats.AbstractEventStats
import com.ky.gamesdk.plugin.base.PluginCache
import com.ky.gamesdk.plugin.base.PluginHostCompat
import com.ky.gamesdk.plugin.base.UserProfile
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The host's part, for the example and the tests: starts the plug-in against the back-end stand-in. */
object StatsHost {
    const val SAMPLE = "stubs/backend/rules.json"
    const val USER_ID = "10086"

    /** One per test JVM, as the plug-in builds its API once. */
    val backEnd by lazy { BackEnd(File(SAMPLE)).also { System.setProperty("gamesdk.api", it.url) } }

    fun now() = (System.currentTimeMillis() / 1000).toInt()

    /** Logs a user in, creates the plug-in's Application and waits for the rules reply. */
    fun start(rules: File, userId: String? = USER_ID): List<AbstractEventStats> {
        backEnd.rules = rules
        PluginHostCompat.eventStats.clear()
        PluginHostCompat.attach(RuntimeEnvironment.getApplication(), 1001)
        PluginCache.userProfileOrNull = userId?.let { UserProfile(it, now()) }
        StatsApplication().onCreate()
        awaitCalls()
        return PluginHostCompat.eventStats.toList()
    }

    /** Starts with a reply of [code] whose data holds the rules [blocks]; null leaves data null. */
    fun startWith(blocks: String?, code: Int = 0, userId: String? = USER_ID): List<AbstractEventStats> {
        val rules = File.createTempFile("rules", ".json").apply { deleteOnExit() }
        rules.writeText("""{"code":$code,"message":"","data":${blocks?.let { "{$it}" }}}""")
        return start(rules, userId)
    }

    fun gdt(payNum: Int = 1, dayLimit: Int = 0, regDate: Int = 1, payMoney: Int = 1) =
        """"gdt":{"is_reported":1,"media_app_id":"1","media_app_key":"k","gd_pay_num":$payNum,""" +
            """"gd_pay_limit_day":$dayLimit,"gd_is_reg_date":$regDate,"gd_is_pay_money":$payMoney}"""

    fun tea(payNum: Int = 1, dayLimit: Int = 0, regDate: Int = 1) =
        """"jrtt":{"is_reported":1,"media_app_id":"2","media_app_key":"g","pay_num":$payNum,""" +
            """"toutiao_pay_limit_day":$dayLimit,"is_reg_date":$regDate,"toutiao_level":10}"""

    /** What was logged under [tag] in this test. */
    fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /** Retrofit calls back on OkHttp's threads here (it picks Android's main thread only on Dalvik). */
    fun awaitCalls() {
        while (httpClient.dispatcher.runningCallsCount() > 0) Thread.sleep(10)
    }
}
