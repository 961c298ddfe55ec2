package com.alrilor.aibeautycamera.fragment

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.ApiClient
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.utils.SystemUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.AhzyLib
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import testsupport.Backend
import testsupport.account.app
import testsupport.account.serverData
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Shared steps of the making and works tests: server reads, pages, the picker's answer, taps and dialogs. */
abstract class MakingTestBase : AppTest() {

    @Before
    fun grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** A POST by this user from another device. */
    fun post(path: String, body: String, token: String? = AhzyLib.getToken()): JsonObject {
        val c = URL(Backend.server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty(ApiClient.TOKEN_HEADER, it) }
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    fun points(): Int = serverData("user-centre/app/account-point")["availablePoint"].asInt

    fun tasks(): List<JsonObject> = serverData("ai/task/list?page=1&size=100")["content"].asJsonArray.map { it.asJsonObject }

    fun template(id: String): AiTempData =
        Gson().fromJson(JsonParser.parseString(Backend.get("ai/home/templates/$id")).asJsonObject["data"], AiTempData::class.java)

    /** A photo in the app's files dir, standing for the one picked in the gallery. */
    fun photo(name: String = "me.png"): File =
        File(app.filesDir, name).apply { writeBytes(URL(Backend.server.baseUrl + "media/img/ffcc00-me.png?w=8&h=8").readBytes()) }

    /** The picker's answer: the gallery returns [file]. */
    fun pick(file: File) {
        val media = LocalMedia.create().apply { path = file.absolutePath; realPath = file.absolutePath }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    /** The page the app started last (from [from], or from the application), built and shown. */
    fun openStarted(from: android.app.Activity? = null): FragmentContainerActivity {
        val intent = (if (from != null) shadowOf(from).nextStartedActivity else shadowOf(app).nextStartedActivity)!!
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    fun <F> FragmentContainerActivity.page(): F = hostedFragment() as F

    /** Taps as a user does, a while after the last tap: the app's and the picker's tap guards let it through. */
    fun tap(view: View) {
        listOf(SystemUtils::class.java, DoubleUtils::class.java).forEach {
            it.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.performClick())
    }

    /** The view of the data-binding dialog shown last over [activity], or null. */
    fun shownDialog(activity: FragmentActivity): View? = activity.supportFragmentManager.fragments
        .filterIsInstance<CommonBindDialog<*>>().lastOrNull { it.isAdded && it.view != null }?.view

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun backendUrl(path: String): String = Backend.server.baseUrl + path
}
