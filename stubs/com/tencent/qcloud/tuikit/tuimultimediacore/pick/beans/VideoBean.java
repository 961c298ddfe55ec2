// Stand-in for the TUIKit picker's VideoBean: a video from the media store.
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans;

public class VideoBean extends BaseBean {
    /** Milliseconds. */
    public long duration;
}
