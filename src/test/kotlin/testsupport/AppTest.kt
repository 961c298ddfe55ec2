package testsupport

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.ApiClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.alrilor.aibeautycamera.utils.SystemUtils
import com.alrilor.aibeautycamera.activity.MainActivity
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import android.widget.ViewAnimator
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL

/** The stub server of this test run, started once, before the first App reads its settings. */
object Backend {
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl)
            System.setProperty("app.upload.url", it.baseUrl + "storage/")
        }
    }

    /** The `data` of a GET answer, as the server sends it. */
    fun get(path: String, token: String? = null): String {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty(ApiClient.TOKEN_HEADER, it) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}

/** Robolectric's ViewAnimator shadow divides by the child count; Android's showNext does nothing without children. */
@Implements(ViewAnimator::class)
class EmptySafeViewAnimatorShadow : ShadowViewGroup() {
    @RealObject
    private lateinit var animator: ViewAnimator

    @Implementation
    protected fun showNext() {
        if (animator.childCount > 0) animator.displayedChild = (animator.displayedChild + 1) % animator.childCount
    }
}

/** Base of the app's Robolectric tests: the real App against the stub server; Koin stopped after each test. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EmptySafeViewAnimatorShadow::class])
abstract class AppTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.server
        }
    }

    /** Process-wide LiveData outlive each test's Application here (a process would not); a postValue left queued when
     *  the looper was reset would swallow every later post. Each test starts them afresh. */
    @Before
    fun freshProcessState() {
        shadowOf(Looper.getMainLooper()).idle()
        restart(AhzyGlobalLiveData.oAhzyUserLiveData, AhzyLib.getLoginUser(RuntimeEnvironment.getApplication()))
        restart(MainActivity.getTabSelectEvent(), 0 to 0)
        // the main activities of earlier tests are still alive here: only this test's observe the tab event
        val tabObservers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(MainActivity.getTabSelectEvent()) as Iterable<Map.Entry<Observer<in Pair<Int, Int>>, *>>
        tabObservers.map { it.key }.forEach { MainActivity.getTabSelectEvent().removeObserver(it) }
        // the app's fast-click guard keeps its last tap across tests
        SystemUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** Sets [data]'s value without notifying the observers that earlier tests' activities left on it. */
    private fun <T> restart(data: MutableLiveData<T>, value: T) {
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("mPendingData").set(data, field("NOT_SET").get(null))
        field("mData").set(data, value)
    }

    @After
    fun stopKoin() {
        app.di.stopKoin()
        GlobalContext.stop()
    }

    /** Runs the main looper (its clock 50 ms a step) and lets the network threads work until [done], or fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Runs the main looper's clock [ms] on, without waiting for the network threads. */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper and the network threads for [ms] of real time, e.g. for a page's remaining requests to answer. */
    fun settle(ms: Long = 1000) {
        val end = System.currentTimeMillis() + ms
        waitUntil { System.currentTimeMillis() > end }
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws [activity]'s window into target/screens/[name] (Robolectric's native graphics). */
    fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens", name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
