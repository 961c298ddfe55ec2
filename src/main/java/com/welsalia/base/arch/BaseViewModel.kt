package com.welsalia.base.arch

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn

/**
 * The base of every view model. [execute] runs suspend work in viewModelScope and
 * returns a [Task] whose callbacks run on the main thread.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    private val loading = MutableLiveData(false)

    /** True while a screen should show its loading dialog; see [showLoading] / [hideLoading]. */
    val loadingState: LiveData<Boolean>
        get() = loading

    fun <T> execute(block: suspend CoroutineScope.() -> T): Task<T> = Task.start(viewModelScope, block)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launchIn(block = block)

    fun getAppContext(): Context = getApplication<Application>()

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }
}
