/*
 * Tests the Tea back-end built from tea()'s rules. Lifecycle calls go to AppLog and game events go
 * to GameReportHelper. Registering also posts a media report to the back end.
 */
package com.ky.gamesdk.plugin.stats

import android.app.Activity
import android.os.Build
import com.ky.gamesdk.plugin.base.PluginCache
import com.ky.gamesdk.plugin.base.UserProfile
import com.ky.gamesdk.plugin.stats.StatsHost.USER_ID
import com.ky.gamesdk.plugin.stats.StatsHost.backEnd
import com.ky.gamesdk.plugin.stats.StatsHost.logs
import com.ky.gamesdk.plugin.stats.StatsHost.now
import com.ky.gamesdk.plugin.stats.StatsHost.startWith
import com.ky.gamesdk.plugin.stats.StatsHost.tea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeaEventStatsTest {
    @Test
    fun reportsResumeRegisterPayLevelUpAndPause() {
        val tea = startWith(tea()).single()
        val activity = Activity()
        tea.onGameResumed(activity)
        tea.onRegister()
        // 1999 cents is expected as 19: whole units, with the remainder dropped.
        tea.onPayed(1999, now())
        tea.onRoleLevelUp(10)
        tea.onGamePaused(activity)
        // The media report post runs on OkHttp's threads, so the checks wait for it first.
        StatsHost.awaitCalls()
        // drop(1) skips the init line written at start.
        assertEquals(listOf("onResume(Activity)", "onPause(Activity)"), logs("AppLog").drop(1))
        assertEquals(
            listOf("onEventRegister(normal, true)", "onEventPurchase(null, null, null, 1, null, null, true, 19)",
                "onEventUpdateLevel(10)"),
            logs("GameReportHelper"))
        assertEquals(
            "Auth/media_report_log" to mapOf("userid" to USER_ID, "model" to Build.MODEL),
            backEnd.requests.last())
    }

    @Test
    fun registerWithoutACachedUserPostsUserZero() {
        // With no cached profile the post still goes out, with userid 0.
        startWith(tea(), userId = null).single().onRegister()
        StatsHost.awaitCalls()
        assertEquals("0", backEnd.requests.last().second["userid"])
    }

    @Test
    fun levelUpOnlyAtTheRulesLevelForAUserRegisteredToday() {
        val tea = startWith(tea()).single()
        // tea() sets toutiao_level 10, so level 9 reports nothing. A profile registered a day ago
        // then blocks level 10 too.
        tea.onRoleLevelUp(9)
        PluginCache.userProfileOrNull = UserProfile(USER_ID, now() - 86400)
        tea.onRoleLevelUp(10)
        assertTrue(logs("GameReportHelper").isEmpty())
    }
}
