// Stand-in for the TUIKit picker's BaseBean: one image or video from the device's media store.
// Natural order: newest first (date modified, then id, both descending).
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans;

import android.net.Uri;

public abstract class BaseBean implements Comparable<BaseBean> {
    public int id;
    public Uri uri;
    /** Set when the user edited the item; it then replaces uri. */
    public Uri editedUri;
    public String bucketName;
    public String mimeType;
    public long size;
    /** Seconds since the epoch. */
    public long dateModified;
    public boolean isFavorite;
    public boolean isSelected;

    public Uri getFinalUri() {
        return editedUri != null ? editedUri : uri;
    }

    @Override
    public int compareTo(BaseBean other) {
        int byDate = Long.compare(other.dateModified, dateModified);
        return byDate != 0 ? byDate : Integer.compare(other.id, id);
    }
}
