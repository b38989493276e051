package com.ky.gamesdk.plugin.stats

import com.ky.gamesdk.plugin.stats.StatsHost.logs
import com.ky.gamesdk.plugin.stats.StatsHost.now
import com.ky.gamesdk.plugin.stats.StatsHost.startWith
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pay rules that GDT and Tea each apply in their own code. */
@RunWith(RobolectricTestRunner::class)
class PayRulesTest {
    private val day = 86400

    /** [block] makes a rules block of pay_num, the pay-day limit and the register-day switch. */
    private fun checkPayRules(block: (Int, Int, Int) -> String, purchases: () -> List<String>) {
        val capped = startWith(block(2, 0, 1)).single()
        capped.onPayed(99, now())
        capped.onPayed(1999, now() - day)
        capped.onPayed(1999, now())
        assertEquals(1, purchases().size)
        repeat(2) { capped.onPayed(1999, now()) }
        assertEquals(2, purchases().size)

        val inDays = startWith(block(-1, 3, 0)).single()
        inDays.onPayed(1999, now() - day)
        inDays.onPayed(1999, now() - 3 * day)
        assertEquals(3, purchases().size)

        // The stored count is still 2: the day-limited pay above was not counted.
        val raised = startWith(block(3, 0, 0)).single()
        repeat(2) { raised.onPayed(1999, now() - day) }
        assertEquals(4, purchases().size)
    }

    @Test
    fun gdt() {
        val purchases = { logs("GDTAction").filter { it.startsWith("logAction(PURCHASE") } }
        // gd_is_pay_money is 1 only in the first, register-day restricted, rules.
        checkPayRules({ num, days, regDate -> StatsHost.gdt(num, days, regDate, payMoney = regDate) }, purchases)
        assertEquals(
            List(2) { """logAction(PURCHASE, {"value":1999})""" } + List(2) { "logAction(PURCHASE, {})" },
            purchases())
    }

    @Test
    fun tea() {
        checkPayRules(StatsHost::tea) { logs("GameReportHelper") }
        assertEquals(List(4) { "onEventPurchase(null, null, null, 1, null, null, true, 19)" }, logs("GameReportHelper"))
    }
}
