/*
 * Describes one template entry as a mutable Parcelable record whose list field nests child entries
 * of the same type, forming a tree.
 */
package com.alrilor.aibeautycamera.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code for every constructor property, including the nested
 * list.
 */
@Parcelize
data class AiTempData(
    var id: String = "",
    var capabilityName: String = "",
    var moduleName: String = "",
    var name: String = "",
    var url: String = "",
    var domainId: String = "",
    var capabilityId: String = "",
    var businessScenariosId: String = "",
    var cost: Int = 0,
    var list: MutableList<AiTempData> = mutableListOf(),
    var capabilityType: String = "",
    var isSelect: Boolean = false,
    var imgHeight: Int = 235,
    var displayOnly: Boolean = true,
    var imgUrl: String = "",
    var jumpType: String = "",
    var jumpUrl: String = ""
) : Parcelable
