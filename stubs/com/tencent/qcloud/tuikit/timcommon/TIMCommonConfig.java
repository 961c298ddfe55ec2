// Stand-in for TUIKit's TIMCommonConfig: the avatar resources the chat page uses.
package com.tencent.qcloud.tuikit.timcommon;

public class TIMCommonConfig {
    public static int serviceHeadResId;
    public static int userHeadResId;
}
