// Stand-in for the TUIKit picker's AlbumClickListener: a tap on an item, or on its selection badge.
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.interfaces;

import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BaseBean;

public interface AlbumClickListener {
    void onClick(BaseBean baseBean);

    void onSelectChanged(BaseBean baseBean);
}
