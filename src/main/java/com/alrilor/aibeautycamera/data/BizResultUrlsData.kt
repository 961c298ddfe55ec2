/*
 * Pairs two result URL strings in a Parcelable record, each defaulting empty.
 */
package com.alrilor.aibeautycamera.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BizResultUrlsData(
    var img4K: String = "",
    var ai2K: String = ""
) : Parcelable
