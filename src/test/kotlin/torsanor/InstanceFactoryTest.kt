/*
 * Tests SingleInstance and FactoryInstance directly on a bare Koin application, without the
 * Android test base. definition builds a StringBuilder definition whose text is the String
 * parameter, or empty without one. Its close callback records into closed. context wraps the given
 * values as parameters of an InstanceContext on the root scope.
 */
package torsanor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Callbacks
import org.koin.core.definition.Kind
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication

class InstanceFactoryTest {

    private val koin = koinApplication { }.koin
    private val closed = mutableListOf<Any?>()

    private fun definition(kind: Kind) = BeanDefinition<StringBuilder>(
        named("root"), StringBuilder::class, null,
        { params -> StringBuilder(params.getOrNull(String::class) ?: "") }, kind, emptyList()
    ).apply { callbacks = Callbacks { closed += it } }

    private fun context(vararg params: Any) = InstanceContext(koin, koin.scopeRegistry.rootScope) { parametersOf(*params) }

    // single: one instance until onClose, which hands it to the close callback; the next create builds anew
    @Test
    fun singleKeepsOneInstanceUntilClosed() {
        val single = SingleInstance(koin, definition(Kind.Single))
        assertFalse(single.isCreated)
        val first = single.create(context("a"))
        assertSame(first, single.create(context("b")))
        assertEquals("a", first.toString())
        assertTrue(single.isCreated)

        // onClose hands the held instance to the callback and clears it. isCreated turns false,
        // and the next create uses its own parameter: "b" instead of "a".
        single.onClose()
        assertEquals(listOf<Any?>(first), closed)
        assertFalse(single.isCreated)
        val second = single.create(context("b"))
        assertNotSame(first, second)
        assertEquals("b", second.toString())
    }

    // factory: every create builds a new instance from its parameters; onClose reports no instance
    @Test
    fun factoryBuildsEachTime() {
        val factory = FactoryInstance(koin, definition(Kind.Factory))
        val first = factory.create(context("a"))
        val second = factory.create(context("a"))
        assertNotSame(first, second)
        assertEquals("a", second.toString())
        assertFalse(factory.isCreated)

        // A factory holds no instance, so the callback receives null.
        factory.onClose()
        assertEquals(listOf<Any?>(null), closed)
    }
}
