/*
 * Abstracts holding, starting and stopping a single Koin, with a throwing getter and a nullable
 * one.
 */
package app.di

import org.koin.core.Koin
import org.koin.core.KoinApplication

interface KoinContext {
    fun get(): Koin
    val koinOrNull: Koin?
    fun startKoin(koinApplication: KoinApplication)
    fun stop()
}
