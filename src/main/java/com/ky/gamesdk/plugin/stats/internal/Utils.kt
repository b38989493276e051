/*
 * Date helpers that compare second-based Int timestamps with the device clock, using its default
 * time zone.
 */
package com.ky.gamesdk.plugin.stats.internal

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** 判断时间戳是否为当天时间 */
fun Int.isSameDay(): Boolean {
    // 时间戳有误，返回 false
    if (this <= 0) {
        return false
    }

    val sdf = SimpleDateFormat("yyyyMMdd")
    // Int times 1000L yields a Long, so seconds become milliseconds without Int overflow.
    val date1 = Date(this * 1000L)
    val date2 = Date(System.currentTimeMillis())
    return sdf.format(date1) == sdf.format(date2)
}

/** 判断当前时间是否在 [registerTime] 之后 [days] 天内 */
fun inBeforeDays(registerTime: Int, days: Int): Boolean {
    // 从时间戳中获得 Date
    val expectTime = Calendar.getInstance().also { it.timeInMillis = registerTime * 1000L }

    // 指定天数value的偏移映射
    expectTime.add(Calendar.DATE, days)

    val currentTime = Calendar.getInstance().also { it.timeInMillis = System.currentTimeMillis() }

    // The check is strict: at exactly registerTime plus days, the result is false.
    return currentTime.before(expectTime)
}
