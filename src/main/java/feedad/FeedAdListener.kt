package feedad

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import log.LogManager

/** Feed (native) ad load callbacks with no-op defaults. */
open class FeedAdListener : TTAdNative.FeedAdListener {
    override fun onError(p0: Int, p1: String?) {
        LogManager.debug("FeedAdListener onError code=$p0 msg=$p1")
    }

    override fun onFeedAdLoad(p0: List<TTFeedAd>?) {
    }
}
