// Stand-in for Pangle's TTFeedAd: a native (feed) ad. No ad network is here, so none is ever filled.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTFeedAd {
    String getTitle();

    String getDescription();

    View getAdView();

    void destroy();
}
