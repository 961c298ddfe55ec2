// Stand-in for Pangle's TTNativeExpressAd: a rendered (express/banner) ad. No ad network is here, so none is ever filled.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    void render();

    View getExpressAdView();

    void destroy();
}
