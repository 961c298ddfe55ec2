/*
 * Koin DSL extension that registers a ViewModel inside a scope block. It builds a factory
 * BeanDefinition bound to the enclosing scope, adds it to that scope's definitions, and then tags
 * it with setIsViewModel from ViewModelDefinitions.
 */
package app.di.viewmodel

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Options
import org.koin.core.module.addDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.ScopeDSL
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

/**
 * ViewModel definition dsl
 */
inline fun <reified T : ViewModel> ScopeDSL.viewModel(
    qualifier: Qualifier? = null,
    override: Boolean = false,
    noinline definition: (Scope, DefinitionParameters) -> T
): BeanDefinition<T> {
    // The first argument turns off creation at start; override controls whether this definition
    // may replace an existing one.
    val options = Options(false, override)
    // Kind.Factory yields a new instance on each request, and emptyList() registers no extra
    // secondary types.
    val beanDefinition = BeanDefinition(
        scopeQualifier,
        T::class,
        qualifier,
        definition,
        Kind.Factory,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
    // The flag is set after adding, on the same definition object, so the stored definition
    // carries it.
    beanDefinition.setIsViewModel()
    return beanDefinition
}
