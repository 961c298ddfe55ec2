// Stand-in for Pangle's TTAdManager. No ad network is here. From the TTAdNative it creates, feed, express,
// banner and full-screen requests get no fill (the listener's onError(NO_FILL, "no ad fill")); a reward
// request loads an ad whose showing plays through at once: onAdShow, onVideoComplete,
// onRewardArrived(true, 0, null), onAdClose. Every callback is posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    public static final int NO_FILL = 20001;
    private static final String NO_FILL_MESSAGE = "no ad fill";

    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
                if (listener != null) main.post(() -> listener.onError(NO_FILL, NO_FILL_MESSAGE));
            }

            @Override
            public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                if (listener != null) main.post(() -> listener.onError(NO_FILL, NO_FILL_MESSAGE));
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                loadNativeExpressAd(adSlot, listener);
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                if (listener != null) main.post(() -> listener.onError(NO_FILL, NO_FILL_MESSAGE));
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                if (listener == null) return;
                main.post(() -> {
                    listener.onRewardVideoAdLoad(new RewardAd());
                    listener.onRewardVideoCached();
                });
            }
        };
    }

    private final class RewardAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            final RewardAdInteractionListener l = listener;
            if (l == null) return;
            main.post(() -> {
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardArrived(true, 0, null);
                l.onAdClose();
            });
        }
    }
}
