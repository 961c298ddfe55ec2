/*
 * Holds one creation result as mutable strings defaulting to empty, plus an optional nested
 * BizResultUrlsData that stays null until set.
 */
package com.alrilor.aibeautycamera.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can pass through an Intent or Bundle.
 */
@Parcelize
data class CreateResultData(
    var id: String = "",
    var requestId: String = "",
    var provider: String = "",
    var status: String = "",
    var imageUrl: String = "",
    var domainId: String = "",
    var capabilityId: String = "",
    var businessScenariosId: String = "",
    var resourceId: String = "",
    var createdTime: String = "",
    var updatedTime: String = "",
    var resultUrl: String = "",
    var resourceLabel: String = "",
    var watchIncentiveVideo: String = "",
    var bizResultUrlsObj: BizResultUrlsData? = null
) : Parcelable
