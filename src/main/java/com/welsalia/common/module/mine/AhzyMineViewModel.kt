package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

/** The Mine page: the signed-in user, kept in step with the global login state. */
open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    private val userLiveData = MutableLiveData<User?>(AhzyLib.getLoginUser(app))

    private val globalUserObserver = Observer<User?> { userLiveData.value = it }

    init {
        AhzyGlobalLiveData.oAhzyUserLiveData.observeForever(globalUserObserver)
    }

    /** The signed-in user; null when signed out. */
    fun getUserLiveData(): MutableLiveData<User?> = userLiveData

    override fun onCleared() {
        AhzyGlobalLiveData.oAhzyUserLiveData.removeObserver(globalUserObserver)
        super.onCleared()
    }
}
