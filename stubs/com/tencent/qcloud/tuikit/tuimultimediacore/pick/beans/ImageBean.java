// Stand-in for the TUIKit picker's ImageBean: an image from the media store.
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans;

public class ImageBean extends BaseBean {
}
