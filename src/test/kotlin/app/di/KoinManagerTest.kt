/*
 * Tests the Koin lifecycle helpers of app.di. A second start fails until a stop, a stop clears
 * KoinManager and permits a new start, modules load and unload only on a started Koin, and
 * starting with a custom KoinContext hands the application to that context alone.
 */
package app.di

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.error.NoBeanDefFoundException
import org.koin.dsl.module

class KoinManagerTest {

    /**
     * Stopping after every test lets the next test start Koin again instead of failing as already
     * started.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startTwiceThrowsAndStopAllowsANewStart() {
        val first = startKoin { it.modules(module { single { "first" } }) }
        assertSame(first.koin, KoinManager.get())
        assertThrows(KoinAppAlreadyStartedException::class.java) { startKoin { } }

        // After the stop the manager holds no Koin and get throws; a fresh start with a different
        // module then serves that module's value.
        stopKoin()
        assertNull(KoinManager.koinOrNull)
        assertThrows(IllegalStateException::class.java) { KoinManager.get() }

        startKoin { it.modules(module { single { "second" } }) }
        assertEquals("second", KoinManager.get().get<String>())
    }

    @Test
    fun loadAndUnloadModulesOnTheStartedKoin() {
        // Loading a module before any start throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { loadModule(module { }) }
        startKoin { }
        val numbers = module { single { 42 } }
        loadModule(numbers)
        assertEquals(42, KoinManager.get().get<Int>())
        // Unloading removes the Int definition, so the same lookup now fails.
        unloadModule(numbers)
        assertThrows(NoBeanDefFoundException::class.java) { KoinManager.get().get<Int>() }
    }

    @Test
    fun aCustomContextGetsTheAppButTheManagerStaysStopped() {
        var received: org.koin.core.Koin? = null
        // A context that only records what it receives, to prove that startKoin(custom) delivers
        // the application there and leaves KoinManager unset.
        val custom = object : KoinContext {
            override fun get() = received!!
            override val koinOrNull get() = received
            override fun startKoin(koinApplication: org.koin.core.KoinApplication) { received = koinApplication.koin }
            override fun stop() { received = null }
        }
        val app = startKoin(custom) { }
        assertSame(app.koin, received)
        assertNull(KoinManager.koinOrNull)
    }
}
