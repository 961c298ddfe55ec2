// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (library not served): the player view that
// apps extend. All playing, surface, thumb, loading and progress work is in GSYVideoView; this
// class keeps no state of its own because GSYVideoView's constructor runs init() first.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public abstract class StandardGSYVideoPlayer extends GSYVideoView {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
