/*
 * Describes one home tab's icons, name, layout style and sort value, plus a shared observable tab
 * list.
 */
package com.alrilor.aibeautycamera.data

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeTabConfigData(
    var id: String = "",
    var selectedIconUrl: String = "",//	标签选中态图标
    var defaultIconUrl: String = "",//	标签非选中态图标
    var name: String = "",//	标签名称
    var layoutType: Int = 0,//标签布局样式
    var sort: Int = 0  //排序
) : Parcelable {

    companion object {
        /**
         * Shared across the process; holds no value until a list is set.
         */
        var tabConfigData = MutableLiveData<List<HomeTabConfigData>>()
    }
}
