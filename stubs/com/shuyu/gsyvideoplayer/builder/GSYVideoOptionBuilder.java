// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (library not served): collects the options
// and applies them to a player in build().
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoOptionBuilder {
    private String url = "";
    private boolean cacheWithPlay;
    private int playPosition = -22;
    private GSYStateUiListener stateUiListener;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url == null ? "" : url;
        return this;
    }

    /** Recorded only: this stand-in streams the url and keeps no cache. */
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setGSYStateUiListener(GSYStateUiListener listener) {
        this.stateUiListener = listener;
        return this;
    }

    public void build(GSYVideoView player) {
        player.setPlayPosition(playPosition);
        player.setGSYStateUiListener(stateUiListener);
        player.setUp(url, cacheWithPlay);
    }
}
