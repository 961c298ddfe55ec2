// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served): one player plays at a time;
// the manager pauses, resumes and releases it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public final class GSYVideoManager {
    private static GSYVideoView current;

    private GSYVideoManager() {
    }

    /** Called by a player when it starts; the player that played before is released. */
    public static void setCurrent(GSYVideoView player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static GSYVideoView getCurrent() {
        return current;
    }

    public static void clearCurrent(GSYVideoView player) {
        if (current == player) {
            current = null;
        }
    }

    public static void releaseAllVideos() {
        GSYVideoView player = current;
        current = null;
        if (player != null) {
            player.release();
        }
    }

    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (current != null) {
            current.onVideoResume(seek);
        }
    }
}
