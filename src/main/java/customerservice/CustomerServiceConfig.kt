package customerservice

import android.app.Activity
import com.welsalia.customer_service.R

/**
 * One shared instance per process; obtain it through requireInstance so initialize and every later
 * read see the same settings.
 */
class CustomerServiceConfig private constructor() {

    /** 自定义悬浮窗布局 ID，默认使用内置布局 */
    var layoutId: Int = R.layout.layout_floating_customer_service

    /** 传给悬浮窗配置的 Activity 列表（初始化时会加入应用主 Activity 与聊天页） */
    var activities: MutableList<Class<out Activity>> = mutableListOf()

    /** 是否仅会员可见 */
    var memberOnly: Boolean = true

    /**
     * 客服头像 drawable 资源 ID，默认使用 TUIKit 内置头像。
     * 对应 TUIKit 的 TIMCommonConfig.serviceHeadResId。
     */
    var serviceHeadResId: Int = com.tencent.qcloud.tuikit.timcommon.R.drawable.icon_user_tim

    /**
     * 用户头像 drawable 资源 ID，默认使用 TUIKit 内置头像。
     * 对应 TUIKit 的 TIMCommonConfig.userHeadResId。
     */
    var userHeadResId: Int = com.tencent.qcloud.tuikit.timcommon.R.drawable.icon_user_tim

    /** 总开关：true 表示禁用悬浮窗 */
    var disabled: Boolean = false

    companion object {
        private lateinit var customerServiceConfig: CustomerServiceConfig

        /** 获取全局配置，首次调用时创建 */
        fun requireInstance(): CustomerServiceConfig {
            // Created on the first call only, so changes made by the initialize configurator stay
            // visible to later reads.
            if (!::customerServiceConfig.isInitialized) {
                customerServiceConfig = CustomerServiceConfig()
            }
            return customerServiceConfig
        }
    }
}
