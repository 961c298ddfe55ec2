/*
 * An implementation first gets its key and secret through init; startAuth then reports the outcome
 * through its single callback.
 */
package autologin

import android.content.Context

/** A one-key phone login service. */
interface AutoLoginProvider {
    fun init(umengAutoPhoneLoginAppKey: String?, umengAutoPhoneLoginSecret: String?)

    fun getAppKey(): String

    fun startAuth(
        context: Context,
        callback: (code: Int, verifyId: String?, token: String?, msg: String?) -> Unit,
        customUi: ((Any) -> Unit)?
    )
}
