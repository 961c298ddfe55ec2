// Stand-in for Pangle's TTFullScreenVideoAd: an interstitial video. No ad network is here, so none is ever filled.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);
}
