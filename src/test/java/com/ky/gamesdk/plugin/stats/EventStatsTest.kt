/*
 * Starts one back-end at a time from a rules block. It checks, through the log lines each ad SDK
 * writes under its own tag, which calls that back-end makes on start, register, pay and exit, and
 * how it converts the pay amount.
 */
package com.ky.gamesdk.plugin.stats

import com.ky.gamesdk.plugin.stats.StatsHost.logs
import com.ky.gamesdk.plugin.stats.StatsHost.now
import com.ky.gamesdk.plugin.stats.StatsHost.startWith
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The GDT, UC and Kuaishou back-ends, each as the start registers it. */
@RunWith(RobolectricTestRunner::class)
class EventStatsTest {
    @Test
    fun gdtReportsStartRegisterAndPay() {
        // gdt() defaults gd_is_reg_date and gd_is_pay_money to 1, so a pay with today's register
        // time is reported with its value in cents. START_APP is logged by the start itself,
        // before any event.
        val gdt = startWith(StatsHost.gdt()).single()
        gdt.onRegister()
        gdt.onPayed(1999, now())
        assertEquals(
            listOf("init(appId=1, appKey=k)", "logAction(START_APP)", "logAction(REGISTER)",
                """logAction(PURCHASE, {"value":1999})"""),
            logs("GDTAction"))
    }

    @Test
    fun ucReportsRegisterPayInYuanAndExit() {
        val uc = startWith(""""uc":{"is_reported":1,"media_app_id":"3","media_app_key":"g"}""").single()
        uc.onRegister()
        // A zero amount is expected to give no pay event, and 1999 cents arrives as 19.99.
        uc.onPayed(0, now())
        uc.onPayed(1999, now())
        uc.onExit()
        assertEquals(
            listOf("init({application=Application, appID=3, appName=g, appChannel=valmelor})",
                "onEvent(register{isRegisterSuccess=true, registerType=mobile})",
                "onEvent(pay{isPaySuccess=true, payAmount=19.99})", "onExitApp()"),
            logs("GismSDK"))
    }

    @Test
    fun kuaishouReportsActiveRegisterAndPayInYuan() {
        val ks = startWith(""""kuaishou":{"is_reported":1,"media_app_id":"4","media_app_key":"g"}""").single()
        ks.onRegister()
        // Zero amounts are skipped as in UC, and onAppActive is logged right after init, during
        // the start.
        ks.onPayed(0, now())
        ks.onPayed(1999, now())
        assertEquals(
            listOf("init({context=Application, appId=4, appName=g, appChannel=ks})", "onAppActive()",
                "onRegister()", "onPay(19.99)"),
            logs("TurboAgent"))
    }
}
