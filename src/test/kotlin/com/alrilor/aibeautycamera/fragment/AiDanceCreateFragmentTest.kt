/*
 * Submits photo and dance tasks from AiDanceCreateFragment and checks points, the free trial, the
 * VIP gate and failures against the server. openCreate launches the page with a photo file and a
 * template. When signed in, it holds until the points label has loaded, so taps see the real
 * balance. Checks read server state: the point-flow page for what points paid for, and the task
 * list from the base class. The gate test runs in order on one account: signed out, then signed in
 * with no points, then with the trial used.
 */
package com.alrilor.aibeautycamera.fragment

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.dialog.VipDialog
import com.alrilor.aibeautycamera.utils.PreferenceStore
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import testsupport.account.app
import testsupport.account.buy
import testsupport.account.serverData
import testsupport.account.signIn

/** Job 16: submitting a photo or dance task from the create page, its gates and its error paths. */
class AiDanceCreateFragmentTest : MakingTestBase() {

    private fun openCreate(temp: AiTempData, photo: File): FragmentContainerActivity {
        AiDanceCreateFragment.launch(app, photo.absolutePath, temp)
        return openStarted().also { activity ->
            if (com.welsalia.common.AhzyLib.isLogin(app)) {
                waitUntil { activity.findViewById<TextView>(R.id.tvNum).text.startsWith("（剩余积分") }
            }
            settle()
        }
    }

    /**
     * Spending records from the server's point flow; each flowMsg names what the points paid for,
     * so an empty list means nothing was charged.
     */
    private fun uses() = serverData("user-centre/app/account-point/flow/page?pointCondition=false&page=1&pageSize=20")
        .asJsonObject["content"].asJsonArray.map { it.asJsonObject["flowMsg"].asString }

    // Job 16: with points ≥ cost the photo is uploaded with progress, the task submitted, the cost consumed, success shown.
    @Test
    fun pointsPayForAnUploadedAndSubmittedTask() {
        signIn()
        // Leaves a balance of 100, the exact label checked next.
        buy(201)
        val photo = photo()
        val activity = openCreate(template("d1"), photo)
        assertEquals("（剩余积分：100）", activity.findViewById<TextView>(R.id.tvNum).text.toString())
        val loading = mutableListOf<String>()
        // Records every loading-dialog message, because the progress texts change too quickly to
        // catch at any single moment.
        activity.page<AiDanceCreateFragment>().loadingDialog.binding.tvMsg.doAfterTextChanged { loading += it.toString() }

        tap(activity.findViewById(R.id.tvCreate))
        waitUntil { shownDialog(activity) != null }
        assertTrue(loading.toString(), loading.contains("正在上传图片100%"))
        // The balance goes from 100 to 80, so this dance costs 20 points.
        waitUntil { points() == 80 }
        assertEquals(listOf("AI舞蹈-甜美热舞"), uses())
        val task = tasks().single()
        assertEquals("甜美热舞", task["resourceLabel"].asString)
        // The bytes fetched from the task's imageUrl must equal the local photo, so the upload
        // sent the file unchanged.
        assertArrayEquals(photo.readBytes(), URL(task["imageUrl"].asString).readBytes())

        tap(shownDialog(activity)!!.findViewById(R.id.tvKnow))
        assertTrue(activity.isFinishing)
    }

    // Job 16 gates: signed out → login page; no points → the server's free trial, no points taken; trial used → VIP dialog.
    @Test
    fun gatesGoFromLoginToFreeTrialToVip() {
        val style = template("p1").list[0]
        var activity = openCreate(style, photo())
        tap(activity.findViewById(R.id.tvCreate))
        // Signed out, the tap opens WeChat login and no VIP dialog appears.
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.supportFragmentManager.fragments.none { it is VipDialog })

        signIn()
        activity = openCreate(style, photo())
        tap(activity.findViewById(R.id.tvCreate))
        waitUntil { shownDialog(activity) != null }
        assertEquals("法式复古·暖阳", tasks().single()["resourceLabel"].asString)
        // With no points the server's free trial pays: the stored trial count becomes 1 and no
        // spending is recorded.
        assertEquals(1, PreferenceStore.getFreeNum(app, "img-trial"))
        assertEquals(emptyList<String>(), uses())

        activity = openCreate(style, photo())
        tap(activity.findViewById(R.id.tvCreate))
        // Second attempt: the trial is used and there are still no points, so the VIP dialog opens
        // and no new task is created.
        waitUntil { activity.supportFragmentManager.fragments.any { it is VipDialog } }
        assertEquals(1, tasks().size)
    }

    // Job 16 errors: an unreadable photo, a submit the server refuses (trial used on another device), no upload credentials.
    @Test
    fun uploadSubmitAndCredentialFailuresAreToasted() {
        signIn()
        val style = template("p1").list[0]
        // A path with no file, so the upload fails before any submit and the trial counter stays
        // 0.
        var activity = openCreate(style, File(app.filesDir, "gone.png"))
        tap(activity.findViewById(R.id.tvCreate))
        waitUntil { toast()?.startsWith("图片上传失败") == true }
        assertEquals(0, PreferenceStore.getFreeNum(app, "img-trial"))

        // Uses up this account's trial directly on the server, so the app's next submit is refused
        // although its local count is still 0.
        val other = post("ai/task/submit", """{"resourceId":"p1s1","imageUrl":"${backendUrl("media/img/ffcc00-x.png")}"}""")
        assertEquals(0, other["code"].asInt)
        activity = openCreate(style, photo())
        tap(activity.findViewById(R.id.tvCreate))
        waitUntil { toast() == "提交失败,请稍后再试" }
        assertEquals(1, tasks().size)

        val token = com.welsalia.common.AhzyLib.getToken()
        activity = openCreate(style, photo())
        // Logs out on the server after the page has loaded, so the next tap cannot fetch the
        // upload configuration.
        assertEquals(0, post("user-centre/app/user/logout", "{}", token)["code"].asInt)
        tap(activity.findViewById(R.id.tvCreate))
        waitUntil { toast()?.startsWith("获取配置信息失败") == true }
    }
}
