package torsanor

import org.koin.core.definition.BeanDefinition

import org.koin.core.Koin

/**
 * Single instance factory - holds a definition to return singleton instances
 *
 */
class SingleInstance<T>(koin: Koin, beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(koin, beanDefinition) {
    /**
     * instance holder
     */
    private var _value: T? = null

    override fun resolve(context: InstanceContext): T {
        // Builds only while nothing is held; afterwards the held value is returned.
        return if (_value == null) {
            super.resolve(context)
        } else {
            _value ?: error("Single instance created couldn't return value")
        }
    }

    /**
     * Release instance "created value" or "closeable value"
     */
    override fun onClose() {
        beanDefinition.callbacks.onClose?.invoke(_value)

        // Clearing lets the next create build a new instance.
        _value = null
    }

    /**
     * get or build instance
     * @param context instance context
     */
    override fun create(context: InstanceContext): T {
        // Locking makes concurrent first calls build a single value; later calls reuse it.
        synchronized(this) {
            if (!isCreated) {
                _value = resolve(context)
            }
        }
        return _value ?: error("Single instance created couldn't return value")
    }

    /**
     * is instance already created
     */
    override val isCreated: Boolean
        get() = _value != null
}
