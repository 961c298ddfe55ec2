package torsanor

import org.koin.core.parameter.DefinitionParameters as Parameters
import org.koin.core.parameter.emptyParametersHolder

import org.koin.core.Koin
import org.koin.core.scope.Scope

/**
 * Context to provide instance in Koin container
 *
 */
class InstanceContext(
    val koin: Koin,
    val scope: Scope,
    private val _parameters: (() -> Parameters)? = null
) {
    /**
     * instance parameters
     */
    val parameters: Parameters = _parameters?.invoke() ?: emptyParametersHolder()
}
