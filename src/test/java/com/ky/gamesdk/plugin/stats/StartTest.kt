/*
 * Checks the start as a whole: which rules request it posts, and which back-ends it registers with
 * the host and in what order. It also checks that a missing file, a nonzero code or null data
 * registers none of them.
 */
package com.ky.gamesdk.plugin.stats

import com.ky.gamesdk.plugin.stats.StatsHost.logs
import com.ky.gamesdk.plugin.stats.StatsHost.startWith
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun loadsTheRulesAndRegistersEachBackEndInitialized() {
        val stats = StatsHost.start(File(StatsHost.SAMPLE))
        // The rules request is a form post carrying the app id 1001 that StatsHost.start attaches.
        assertEquals("Auth/report_config_v2" to mapOf("appid" to "1001"), StatsHost.backEnd.requests.last())
        assertEquals(
            listOf("GDTEventStats", "TeaEventStats", "UCEventStats", "KSEventStats"),
            stats.map { it.javaClass.simpleName })
        for (sdk in listOf("GDTAction", "AppLog", "GismSDK", "TurboAgent")) {
            assertTrue(sdk, logs(sdk).first().startsWith("init("))
        }
    }

    @Test
    fun registersOnlyTheBlocksThatPassTheirCheck() {
        // gdt is off through is_reported 0, jrtt has an empty media_app_id and uc lacks
        // media_app_key. Only kuaishou passes, and the failing blocks never init their SDKs.
        val stats = startWith(
            """"gdt":{"is_reported":0,"media_app_id":"1","media_app_key":"k"},
            "jrtt":{"is_reported":1,"media_app_id":"","media_app_key":"g"},
            "uc":{"is_reported":1,"media_app_id":"3"},
            "kuaishou":{"is_reported":1,"media_app_id":"4","media_app_key":"g"}""")
        assertEquals(listOf("KSEventStats"), stats.map { it.javaClass.simpleName })
        assertEquals("onAppActive()", logs("TurboAgent").last())
        assertTrue(logs("GDTAction").isEmpty() && logs("AppLog").isEmpty() && logs("GismSDK").isEmpty())
    }

    @Test
    fun failedLoadsLogAndRegisterNothing() {
        // A missing file makes the back end answer 404, and code 1 is a non-success reply. Each is
        // expected to log the same error once.
        assertTrue(StatsHost.start(File("no-such-rules.json")).isEmpty())
        assertTrue(startWith(StatsHost.gdt(), code = 1).isEmpty())
        assertEquals(List(2) { "Load event stats rules failed." }, logs("EventStats"))
        assertTrue(logs("GDTAction").isEmpty())
    }

    @Test
    fun nullDataRegistersNothingAndIsNoFailure() {
        // A success reply whose data is null should register nothing and log no failure.
        assertTrue(startWith(null).isEmpty())
        assertTrue(logs("EventStats").isEmpty())
    }
}
