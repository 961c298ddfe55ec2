package torsanor

import org.koin.core.definition.BeanDefinition

import org.koin.core.Koin

/**
 * Factory Instance factory - holds a definition to return new instances
 */
class FactoryInstance<T>(koin: Koin, beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(koin, beanDefinition) {

    override fun onClose() {
        // No instance is kept, so onClose receives null.
        beanDefinition.callbacks.onClose?.invoke(null)
    }

    /**
     * get or build instance
     * @param context instance context
     */
    override fun create(context: InstanceContext): T {
        return resolve(context)
    }

    /**
     * Every create builds a fresh instance, so nothing counts as created.
     */
    override val isCreated: Boolean
        get() = false
}
