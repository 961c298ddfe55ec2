/*
 * Top-level functions that forward starting, stopping and module loading to the KoinManager
 * singleton.
 */
package app.di

import org.koin.core.module.Module as DslContext
import org.koin.core.KoinApplication

/**
 * The koinContext argument only chooses which context records the started Koin; the locking and
 * start steps still run inside KoinManager.
 */
fun startKoin(
    koinContext: KoinContext = KoinManager,
    appDeclaration: (KoinApplication) -> Unit
): KoinApplication = KoinManager.startApp(koinContext, appDeclaration)

fun startKoinWith(
    koinContext: KoinContext = KoinManager,
    koinApplication: KoinApplication
): KoinApplication = KoinManager.startAppWith(koinContext, koinApplication)

fun stopKoin() = KoinManager.stop()

/**
 * Module functions act on KoinManager's own Koin, so they throw if KoinManager itself was never
 * started, even when a start used another context.
 */
fun loadModule(module: DslContext) = KoinManager.loadModule(module)

fun loadModules(modules: List<DslContext>) = KoinManager.loadModules(modules)

fun unloadModule(module: DslContext) = KoinManager.unloadModule(module)

fun unloadModules(modules: List<DslContext>) = KoinManager.unloadModules(modules)
