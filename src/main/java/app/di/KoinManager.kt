/*
 * Singleton KoinContext that holds at most one Koin and runs stop, module changes and app starts
 * under its own monitor. startApp and startAppWith register the application with the chosen
 * context before creating eager instances. Module calls go through get(), so they need a prior
 * start and throw IllegalStateException otherwise.
 */
package app.di

import org.koin.core.module.Module as DslContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinManager : KoinContext {

    private var koin: Koin? = null

    override fun get(): Koin = koin ?: throw IllegalStateException("KoinApplication has not been started")

    override val koinOrNull: Koin? get() = koin

    override fun startKoin(koinApplication: KoinApplication) {
        // A second start without a stop in between throws, so a running Koin is never replaced.
        if (koin != null) throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        koin = koinApplication.koin
    }

    override fun stop() {
        synchronized(this) {
            // Clearing the field after closing lets a later startKoin succeed.
            koin?.close()
            koin = null
        }
    }

    fun loadModule(module: DslContext) {
        synchronized(this) { get().loadModules(listOf(module)) }
    }

    fun loadModules(modules: List<DslContext>) {
        synchronized(this) { get().loadModules(modules) }
    }

    fun unloadModule(module: DslContext) {
        synchronized(this) { get().unloadModules(listOf(module)) }
    }

    fun unloadModules(modules: List<DslContext>) {
        synchronized(this) { get().unloadModules(modules) }
    }

    fun startApp(
        koinContext: KoinContext = this,
        appDeclaration: (KoinApplication) -> Unit
    ): KoinApplication = synchronized(this) {
        KoinApplication.init().also { started ->
            koinContext.startKoin(started)
            // The declaration runs after registration, and eager singletons are created only once
            // it has added its modules.
            appDeclaration(started)
            started.createEagerInstances()
        }
    }

    fun startAppWith(
        koinContext: KoinContext = this,
        koinApplication: KoinApplication
    ): KoinApplication = synchronized(this) {
        koinApplication.also { started ->
            koinContext.startKoin(started)
            started.createEagerInstances()
        }
    }
}
