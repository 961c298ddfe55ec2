/*
 * Base listener to subclass: errors go to the debug log, and loaded ads are ignored unless
 * onNativeExpressAdLoad is overridden.
 */
package expressad

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import log.LogManager

/** Express (banner) ad load callbacks with no-op defaults. */
open class ExpressAdListener : TTAdNative.NativeExpressAdListener {
    override fun onError(p0: Int, p1: String?) {
        LogManager.debug("ExpressAdListener onError code=$p0 msg=$p1")
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
    }
}
