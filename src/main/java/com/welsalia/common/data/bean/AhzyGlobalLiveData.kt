package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

/** App-wide live values; [oAhzyUserLiveData] holds the signed-in user, null when signed out. */
object AhzyGlobalLiveData {
    val oAhzyUserLiveData = MutableLiveData<User?>()
}
