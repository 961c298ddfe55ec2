/*
 * Builds and shows a share sheet dialog on the given context. The context is cast to
 * FragmentActivity at show time, so any other kind of context throws ClassCastException. Each
 * platform button passes its platform to the caller's shareAction and then dismisses the dialog.
 * The open-VIP button calls openVipAction, and its row is hidden for users whom UserSession
 * reports as VIP.
 */
package com.alrilor.aibeautycamera.dialog

import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.plugin.ISharePlugin
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.DialogAiResultShareBinding
import com.alrilor.aibeautycamera.utils.UserSession
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.rainy.dialog.bindDialog

/**
 * 分享弹窗工具类
 */
class ShareDialogHelper(val context: Context) {

    /**
     * 显示分享弹窗
     * @param shareAction 分享回调，参数为 SharePlatform
     * @param openVipAction 开通会员回调
     */
    fun showShareDialog(
        shareAction: (ISharePlugin.SharePlatform) -> Unit,
        openVipAction: () -> Unit
    ) {
        bindDialog<DialogAiResultShareBinding> {
            layout(R.layout.dialog_ai_result_share)
            y(0.7f)
            H(1f)
            s()
            // The dialog argument is nullable here, so every handler dismisses through a safe call
            // after running its callback.
            onBind { dialogBinding, dialog ->
                // 微信
                dialogBinding.tvWx.setOnSingleClickListener {
                    // The callback runs before the dismissal, so if shareAction throws, the dialog
                    // stays open.
                    shareAction.invoke(ISharePlugin.SharePlatform.WeChat)
                    dialog?.dismiss()
                }
                // QQ
                dialogBinding.tvQQ.setOnSingleClickListener {
                    shareAction.invoke(ISharePlugin.SharePlatform.Qq)
                    dialog?.dismiss()
                }
                // 微信朋友圈
                dialogBinding.tvFriend.setOnSingleClickListener {
                    shareAction.invoke(ISharePlugin.SharePlatform.WeChatCircle)
                    dialog?.dismiss()
                }
                // 小红书
                dialogBinding.tvXhs.setOnSingleClickListener {
                    // This handler only dismisses the dialog and invokes no callback.
                    dialog?.dismiss()
                }
                // 开通会员
                dialogBinding.tvOpenVip.setOnSingleClickListener {
                    openVipAction.invoke()
                    dialog?.dismiss()
                }

                // 根据是否是 VIP 用户控制"开通会员"按钮的显示
                val isVip = UserSession.isVip(requireContext())
                dialogBinding.llOpenVip.isVisible = !isVip
            }
        }.show(context as FragmentActivity)
    }
}
