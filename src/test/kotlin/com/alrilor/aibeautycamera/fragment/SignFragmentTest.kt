/*
 * Drives the check-in calendar page with Robolectric against the test backend. A signed-in user
 * first makes a pay attempt in the points shop, and only then is the calendar opened. dayCell
 * finds a day by first locating the visible title of that date's month and then searching only
 * under the title's parent. signed reads the state icon beside that cell. Both helpers throw until
 * the month is laid out, so callers poll them inside waitUntil.
 */
package com.alrilor.aibeautycamera.fragment

import testsupport.AppTest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alrilor.aibeautycamera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.account.app
import testsupport.account.openPage
import testsupport.account.openPointsShop
import testsupport.account.serverData
import testsupport.account.signIn
import testsupport.account.tap
import testsupport.account.views
import java.time.LocalDate

class SignFragmentTest : AppTest() {

    private fun dayCell(root: View, date: LocalDate): View {
        // Titles are the year, 年, the unpadded month number and 月. isShown skips any title whose
        // view or an ancestor is not visible. first throws when no title matches.
        val title = views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "${date.year}年${date.monthValue}月" }
        // Day numbers repeat in every month, so the search stays under this month's title parent.
        return views(title.parent as View).filterIsInstance<TextView>().first { it.id == R.id.tvDay && it.text.toString() == "${date.dayOfMonth}" }
    }

    /**
     * The ivState image sits beside the cell under the same parent. The day counts as signed only
     * when that image was created from icon_sign_2.
     */
    private fun signed(root: View, date: LocalDate): Boolean =
        shadowOf((dayCell(root, date).parent as View).findViewById<ImageView>(R.id.ivState).drawable).createdFromResId == R.drawable.icon_sign_2

    private fun openCalendar(): View {
        SignFragment.start(app)
        return openPage(SignFragment::class.java).window.decorView
    }

    // Job 25: months from the VIP pay time (set by a pay attempt), day taps by date, today's check-in, signed days
    // from the server's unchecked days, and the button to customer service.
    @Test
    fun calendarChecksInTodayOnlyAndShowsServerSignedDays() {
        signIn()
        val shop = openPointsShop()
        tap(shop, "立即支付")
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }

        val today = LocalDate.now()
        val root = openCalendar()
        // dayCell throws until the current month is built, so runCatching turns that into a poll.
        waitUntil { runCatching { dayCell(root, today) }.isSuccess }
        assertFalse(signed(root, today))
        // On the 1st, yesterday falls in the previous month, which may not be shown, so this check
        // is skipped.
        if (today.dayOfMonth > 1) {
            tap(dayCell(root, today.minusDays(1)))
            assertEquals("已过期", ShadowToast.getTextOfLatestToast())
        }
        // On the last day, for example day 30 of a 30-day month, tomorrow falls in the next month,
        // so this check is skipped.
        if (today.dayOfMonth < today.lengthOfMonth()) {
            tap(dayCell(root, today.plusDays(1)))
            assertEquals("未到签到日期", ShadowToast.getTextOfLatestToast())
        }
        tap(dayCell(root, today))
        waitUntil { signed(root, today) }
        // The first seven characters of an ISO date are the year and month, which is the query's
        // yearMonth. Today's day number must have left the server's list of unchecked days.
        val unchecked = serverData("checkin/unchecked-days?yearMonth=${today.toString().take(7)}")["uncheckedDays"].asJsonArray
        assertFalse(unchecked.map { it.asInt }.contains(today.dayOfMonth))

        // A fresh calendar must show today as signed from server data, not from the tap on the
        // first calendar.
        val again = openCalendar()
        waitUntil { runCatching { signed(again, today) }.getOrDefault(false) }
        tap(again, "立即签到")
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户非会员" }
    }
}
