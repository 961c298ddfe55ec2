/*
 * Calendar-based date helpers working in the device's default time zone and locale. They compare a
 * year/month/day with today, count whole-day offsets of a timestamp, list consecutive months, give
 * month lengths and Chinese weekday names, format and parse with SimpleDateFormat, and render
 * second counts as hours, minutes and seconds. Each method builds its own Calendar or formatter
 * per call, so the object keeps no shared state. Months are taken 1-based and shifted to
 * Calendar's 0-based field where needed.
 */
package com.alrilor.aibeautycamera.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 *
 * 日期工具类
 */
object DateUtils {

    /**
     * 判断日期是过去、今天还是未来。
     * @param year 年份
     * @param month 月份（1-based）
     * @param day 日期
     * @return 属于过去返回0，属于今天返回1，属于未来返回2
     */
    fun getDateState(year: Int, month: Int, day: Int): Int {
        val today = Calendar.getInstance()

        // 构建传入的日期（与今天相同的时分秒，仅比较日期）
        val customDate = today.clone() as Calendar
        // The clone keeps today's time of day, so only the date differs. The same date is neither
        // before nor after today and yields 1. The default lenient Calendar rolls out-of-range
        // values over, so month 13 lands in January of the next year.
        customDate.set(Calendar.YEAR, year)
        customDate.set(Calendar.MONTH, month - 1) // Calendar.MONTH is 0-based
        customDate.set(Calendar.DAY_OF_MONTH, day)

        return when {
            customDate.before(today) -> 0
            customDate.after(today) -> 2
            else -> 1
        }

    }

    /**
     * 若时间戳 == 今天 ，获得0
     * 若时间戳 == 昨天，获得负1
     * 若时间戳 == 明天，获得1
     * @param timestamp 传入的时间戳(毫秒)
     */
    fun getDayOffset(timestamp: Long): Long {
        val dateToCompare = Date(timestamp)
        val todayDate = Date()
        // 创建两个日期对象
        // 获取两个日期的 Calendar 实例
        val calendar1 = Calendar.getInstance()
        calendar1.time = dateToCompare
        // 将时间部分设置为0，以便比较天数
        calendar1.set(Calendar.HOUR_OF_DAY, 0)
        calendar1.set(Calendar.MINUTE, 0)
        calendar1.set(Calendar.SECOND, 0)
        calendar1.set(Calendar.MILLISECOND, 0)
        // 获取当前日期的 Calendar 实例
        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = todayDate
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
        currentCalendar.set(Calendar.MINUTE, 0)
        currentCalendar.set(Calendar.SECOND, 0)
        currentCalendar.set(Calendar.MILLISECOND, 0)
        // 计算相差天数，四舍五入，使夏令时切换的 23 或 25 小时的一天也算一天
        return Math.round((calendar1.timeInMillis - currentCalendar.timeInMillis) / (24 * 60 * 60 * 1000.0))
    }

    /**
     * 获取一个列表，每项是一个 Pair<Year, Month>，从起始年月开始向后推12个月。
     * @param year 起始年份
     * @param month 起始月份（1-based）
     * @return 包含起始月份及其后12个月份的 List<Pair<Int, Int>>
     */
    fun getMonthList(year: Int, month: Int): List<Pair<Int, Int>> {
        val result = mutableListOf<Pair<Int, Int>>()
        val calendar = Calendar.getInstance()
        // Day 1 is set before the month so today's day number cannot overflow a shorter month. On
        // March 31, asking for February without this would land in March.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1) // Calendar.MONTH is 0-based

        // Add the starting month
        result.add(Pair(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1))

        // Generate 12 more months
        for (i in 1..12) {
            // Calendar.add carries into the year. Starting at (2023, 11) gives (2023, 12), then
            // (2024, 1), and so on, for 13 pairs in all ending at (2024, 11).
            calendar.add(Calendar.MONTH, 1)
            result.add(Pair(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1))
        }

        return result
    }


    /**
     * 获取指定月份的最大天数。
     * @param year 年份
     * @param month 月份（1-based）
     * @return 该月份的最大天数
     */
    fun getMaxDayOfMonth(year: Int, month: Int): Int {
        // Day 1 is set first for the same overflow reason as in getMonthList. For example, (2024,
        // 2) returns 29 and (2023, 2) returns 28.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1) // Calendar.MONTH is 0-based
        }

        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * 获取时间戳的中文周几，例如 "周一"。
     * @param timestamp 时间戳
     * @return 对应的中文周几，如 "周一"
     */
    fun getChineseWeekday(timestamp: Long): String {
        val calendar = Calendar.getInstance().apply {
            time = Date(timestamp)
        }

        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            Calendar.SUNDAY -> "周日"
            else -> "Unknown"
        }
    }

    /**
     *
     * 格式化时间
     * eg 时间戳转 yyyy-MM-dd HH:ss
     */
    fun formatTime(milliseconds: Long, format: String): String {
        // A new formatter is created per call, so no SimpleDateFormat instance is shared between
        // threads.
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        return dateFormat.format(Date(milliseconds))
    }

    /**
     *
     * 解析时间
     * eg : yyyy-MM-dd HH:ss 转时间戳
     */
    fun parseTime(dateStr: String, format: String): Long {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        // parse throws ParseException when the start of dateStr does not match the pattern. A null
        // result falls back to the current time instead.
        val date = dateFormat.parse(dateStr)
        return date?.time ?: System.currentTimeMillis()
    }

    /**
     *
     * 获取周周一-周日的时间戳
     */
    fun getWeekTimestamps(): List<Long> {
        val instance = Calendar.getInstance()
        val timeStamps = mutableListOf<Long>()
        // Setting Monday as the week start before moving to MONDAY makes the week run Monday to
        // Sunday. On a Sunday this goes back to the preceding Monday rather than ahead. Each
        // timestamp keeps the current time of day.
        instance.firstDayOfWeek = Calendar.MONDAY
        instance.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        for (i in 0..6) {
            timeStamps.add(instance.time.time)
            instance.add(Calendar.DAY_OF_YEAR, 1)
        }
        return timeStamps
    }


    /**
     * date 时间是否大于现在
     *
     */
    fun isFutureDate(year: Int, month: Int, day: Int): Boolean {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1) // Calendar.MONTH is 0-based
            set(Calendar.DAY_OF_MONTH, day)
        }

        val currentCalendar = Calendar.getInstance()
        // calendar is built just before currentCalendar and keeps its time of day. So today's date
        // returns false, and only later dates return true.
        return calendar.after(currentCalendar)
    }


    /**
     * 格式化时间, 返回的是时分秒
     */
    fun formatDuration(second: Long): String {
        // 3725 seconds gives hours 1, minutes 62 % 60 = 2 and seconds 5, shown as "01 : 02 : 05".
        // Hours are not wrapped, so 90000 gives "25 : 00 : 00".
        val hours = TimeUnit.SECONDS.toHours(second)
        val minutes = TimeUnit.SECONDS.toMinutes(second) % 60
        val seconds = TimeUnit.SECONDS.toSeconds(second) % 60
        return "%02d : %02d : %02d".format(hours, minutes, seconds)
    }

    /**
     *
     * 分割成时分秒
     */
    fun splitDuration(seconds: Int): MutableList<String> {
        // 3725 becomes ["01", "02", "05"]. Only single-digit parts get a leading zero, so 100
        // hours stays "100".
        val hours = (seconds / 3600).toString()
        val minutes = ((seconds % 3600) / 60).toString()
        val secs = (seconds % 60).toString()
        return mutableListOf(
            if (hours.length == 1) "0$hours" else hours,
            if (minutes.length == 1) "0$minutes" else minutes,
            if (secs.length == 1) "0$secs" else secs
        )
    }
}
