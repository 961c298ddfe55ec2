package testsupport

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alrilor.aibeautycamera.activity.MainActivity
import com.alrilor.aibeautycamera.activity.SplashActivity
import com.welsalia.base.util.FragmentContainerActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The next activity the app started (from any context), or null. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** What [this] intent opens: the fragment class for FragmentLauncher's container, else the activity class. */
val Intent.screen: String get() = getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS) ?: component!!.className

/** Opens [intent] (a FragmentLauncher intent) as the app would and returns its hosted fragment. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> open(intent: Intent): F =
    Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get().hostedFragment() as F

/** Opens [fragment] in FragmentLauncher's container with [args], as a FragmentLauncher call would. */
fun <F : Fragment> open(fragment: Class<F>, args: Bundle = Bundle()): F = open(
    Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java)
        .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS, fragment.name).putExtras(args)
)

/** Every view under [root] (itself included) of type [T]. */
inline fun <reified T : View> all(root: View): List<T> = descendants(root).filterIsInstance<T>()

fun descendants(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { descendants(root.getChildAt(it)) } else emptyList()

/** Lets the app's fast-click guard (400 ms of real time, SystemUtils.isFastClick) pass before the next tap. */
fun AppTest.pastFastClickGuard() = settle(400)

/** Launches SplashActivity as the launcher does and opens the MainActivity it starts. */
fun AppTest.splashToMain(): MainActivity {
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    var next: Intent? = null
    waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}
