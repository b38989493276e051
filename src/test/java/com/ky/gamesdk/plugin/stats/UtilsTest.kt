/*
 * Checks the date helpers against the current time in seconds, and that GDT's feature flag reports
 * enabled.
 */
package com.ky.gamesdk.plugin.stats

import com.ky.gamesdk.plugin.stats.internal.inBeforeDays
import com.ky.gamesdk.plugin.stats.internal.isSameDay
import com.qq.gdt.action.flag.FeatureFlags
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilsTest {
    private val now = StatsHost.now()
    private val day = 86400

    @Test
    fun isSameDayOnlyForAValidTimeOfToday() {
        assertTrue(now.isSameDay())
        assertFalse((now - day).isSameDay())
        // Zero, the epoch, never counts as today.
        assertFalse(0.isSameDay())
    }

    @Test
    fun inBeforeDaysEndsExactlyAtTheWindow() {
        assertTrue(inBeforeDays(now - 3 * day + 60, 3))
        // The window is open at its start: exactly three days back is out, and a minute later is
        // in.
        assertFalse(inBeforeDays(now - 3 * day, 3))
    }

    @Test
    fun gdtFeatureFlagIsOn() {
        assertTrue(FeatureFlags.isEnabled())
    }
}
