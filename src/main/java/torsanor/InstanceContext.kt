package torsanor

import parameter.Parameters
import parameter.ParametersFactory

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
    val parameters: Parameters = _parameters?.invoke() ?: ParametersFactory.defaultParameters()
}
