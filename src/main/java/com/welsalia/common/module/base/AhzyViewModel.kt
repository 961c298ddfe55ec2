package com.welsalia.common.module.base

import android.app.Application
import android.content.Context
import com.welsalia.base.arch.BaseViewModel

/** The base of the app's view models. [getContext] ≡ `getAppContext()`: the application context. */
open class AhzyViewModel(app: Application) : BaseViewModel(app) {

    fun getContext(): Context = getAppContext()
}
