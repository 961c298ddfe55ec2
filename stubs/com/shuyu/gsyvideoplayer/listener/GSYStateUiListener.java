// Stand-in for GSYVideoPlayer's GSYStateUiListener (library not served): told each time a player's state changes.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
