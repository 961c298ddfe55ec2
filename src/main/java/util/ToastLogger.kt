/*
 * Shows short toasts from any thread: on the main thread the toast is shown at once, and from any
 * other thread it is posted to the main looper.
 */
package util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import org.koin.core.context.GlobalContext

/** The app's one toast helper; forms without a Context use the application Context. */
object ToastLogger {
    fun toast(msg: String) {
        // The Context comes from Koin's global container, so this throws unless Koin is started
        // and a Context is registered in it.
        toast(GlobalContext.get().get<Context>(), msg)
    }

    fun toast(context: Context, msg: String) {
        // The application Context is used, so no Activity is held by a pending toast.
        val appContext = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show() }
        }
    }
}

fun Fragment.toast(msg: String) {
    ToastLogger.toast(requireContext(), msg)
}
