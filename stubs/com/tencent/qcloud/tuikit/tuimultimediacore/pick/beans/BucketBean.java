// Stand-in for the TUIKit picker's BucketBean: one album (bucket) and its items.
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans;

import java.util.ArrayList;
import java.util.List;

public class BucketBean {
    public String bucketName;
    public List<BaseBean> albumList = new ArrayList<>();
}
