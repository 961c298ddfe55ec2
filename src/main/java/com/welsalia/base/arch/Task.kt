package com.welsalia.base.arch

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The result of [BaseViewModel.execute]: callbacks attached to it run on the main thread once the
 * work ends. The work starts on a later turn of the main thread, so callbacks attached in the chain
 * right after `execute {}` returns are all in place; a callback attached after the work ended runs
 * at once with the stored outcome.
 *
 * [onFinally] runs after either [onSuccess] or [onError].
 */
class Task<T> internal constructor() {

    private val successCallbacks = mutableListOf<(T) -> Unit>()
    private val errorCallbacks = mutableListOf<(Throwable) -> Unit>()
    private val finallyCallbacks = mutableListOf<() -> Unit>()

    private var done = false
    private var succeeded = false
    private var value: T? = null
    private var error: Throwable? = null

    fun onSuccess(block: (T) -> Unit): Task<T> = apply {
        if (!done) successCallbacks += block else if (succeeded) deliverSuccess(block)
    }

    fun onError(block: (Throwable) -> Unit): Task<T> = apply {
        if (!done) errorCallbacks += block else if (!succeeded) block(error!!)
    }

    fun onFinally(block: () -> Unit): Task<T> = apply {
        if (!done) finallyCallbacks += block else block()
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliverSuccess(block: (T) -> Unit) = block(value as T)

    private fun complete(result: Result<T>) {
        done = true
        succeeded = result.isSuccess
        value = result.getOrNull()
        error = result.exceptionOrNull()
        if (succeeded) {
            successCallbacks.forEach { deliverSuccess(it) }
        } else {
            errorCallbacks.forEach { it(error!!) }
        }
        finallyCallbacks.forEach { it() }
        successCallbacks.clear()
        errorCallbacks.clear()
        finallyCallbacks.clear()
    }

    internal companion object {
        /** Runs [block] in [scope], starting on the next turn of the main thread. */
        fun <T> start(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Task<T> {
            val task = Task<T>()
            scope.launch(Dispatchers.Main) {
                val result = try {
                    Result.success(block())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                task.complete(result)
            }
            return task
        }
    }
}
