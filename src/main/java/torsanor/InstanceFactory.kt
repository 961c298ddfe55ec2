package torsanor

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition
import org.koin.core.error.InstanceCreationException

/**
 * Koin instance holder - builds the instances of one definition
 */
abstract class InstanceFactory<T>(val koin: Koin, val beanDefinition: BeanDefinition<T>) {

    /**
     * Retrieve an instance
     * @param context instance context
     */
    abstract fun create(context: InstanceContext): T

    /**
     * Build the instance with the definition
     */
    open fun resolve(context: InstanceContext): T {
        try {
            return beanDefinition.definition(context.scope, context.parameters)
        } catch (e: Exception) {
            throw InstanceCreationException("Could not create instance for $beanDefinition", e)
        }
    }

    abstract val isCreated: Boolean

    abstract fun onClose()
}
