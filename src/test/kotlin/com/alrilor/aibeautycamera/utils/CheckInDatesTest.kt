/*
 * Unit tests for the DateUtils check-in helpers, run without any views. getDateState is checked
 * against today: 0 for past, 1 for today and 2 for future dates. Day offsets are computed from
 * epoch millis at local noon. The week runs from the Monday on or before today, and month lists
 * and month lengths are checked for fixed years.
 */
package com.alrilor.aibeautycamera.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId

class CheckInDatesTest {

    private fun state(d: LocalDate) = DateUtils.getDateState(d.year, d.monthValue, d.dayOfMonth)

    /**
     * Noon keeps the instant well inside its day, so a daylight-saving shift cannot move it to
     * another date.
     */
    private fun millis(d: LocalDate) = d.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    // Check-in rules: past / today / future by date alone, across month and year ends.
    @Test
    fun dayStatesAndOffsets() {
        val today = LocalDate.now()
        // A year back, a month back and a day back all give 0, so the state compares whole dates,
        // not the day of month alone.
        assertEquals(listOf(0, 0, 0, 1, 2, 2, 2), listOf(today.minusYears(1), today.minusMonths(1), today.minusDays(1), today,
            today.plusDays(1), today.plusMonths(1), today.plusYears(1)).map(::state))
        // Yesterday maps to -1, today to 0 and tomorrow to 1.
        assertEquals(listOf(-1L, 0L, 1L), listOf(-1L, 0L, 1L).map { DateUtils.getDayOffset(millis(today.plusDays(it))) })
        assertFalse(DateUtils.isFutureDate(today.year, today.monthValue, today.dayOfMonth))
        assertTrue(DateUtils.isFutureDate(today.plusDays(1).year, today.plusDays(1).monthValue, today.plusDays(1).dayOfMonth))
    }

    // Check-in rules: the week runs Monday to Sunday around today.
    @Test
    fun weekRunsMondayToSunday() {
        val week = DateUtils.getWeekTimestamps().map { LocalDate.parse(DateUtils.formatTime(it, "yyyy-MM-dd")) }
        // Monday is today minus (dayOfWeek - 1) days, so a Thursday steps back 3.
        val monday = LocalDate.now().minusDays(LocalDate.now().dayOfWeek.value - 1L)
        assertEquals((0L..6L).map { monday.plusDays(it) }, week)
        assertEquals("周一", DateUtils.getChineseWeekday(DateUtils.getWeekTimestamps().first()))
        assertEquals("周日", DateUtils.getChineseWeekday(DateUtils.getWeekTimestamps().last()))
    }

    // Check-in rules: the calendar's 13 months and their lengths, whatever today's day of the month is.
    @Test
    fun calendarMonthsAndLengths() {
        // A December start gives that month plus all twelve of the next year, 13 entries. A
        // February start runs to February of the next year.
        assertEquals(listOf(2026 to 12) + (1..12).map { 2027 to it }, DateUtils.getMonthList(2026, 12))
        assertEquals((2..12).map { 2025 to it } + listOf(2026 to 1, 2026 to 2), DateUtils.getMonthList(2025, 2))
        // February gives 29 in a leap year and 28 otherwise.
        assertEquals(listOf(29, 28, 30, 31, 31), listOf(2024 to 2, 2026 to 2, 2026 to 4, 2026 to 12, 1970 to 1)
            .map { DateUtils.getMaxDayOfMonth(it.first, it.second) })
    }
}
