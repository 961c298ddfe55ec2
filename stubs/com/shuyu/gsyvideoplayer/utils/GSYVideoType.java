// Stand-in for GSYVideoPlayer's GSYVideoType (library not served): the render type in use.
// This stand-in always renders through a TextureView, which is render type 0.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    public static final int TEXTURE = 0;

    private GSYVideoType() {
    }

    public static int getRenderType() {
        return TEXTURE;
    }
}
