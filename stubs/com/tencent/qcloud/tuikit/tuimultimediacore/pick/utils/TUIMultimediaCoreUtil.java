// Stand-in for the TUIKit picker's TUIMultimediaCoreUtil: the size check run before an item is selected.
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.utils;

import android.net.Uri;

import com.tencent.qcloud.tuikit.tuimultimediacore.pick.presenter.AlbumPickerProvider;

public class TUIMultimediaCoreUtil {
    /** The picker's own rule (AlbumPickerProvider.checkSize). */
    public static boolean checkSize(Uri uri) {
        return new AlbumPickerProvider().checkSize(uri);
    }
}
