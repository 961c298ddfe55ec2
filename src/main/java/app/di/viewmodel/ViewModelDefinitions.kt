/*
 * Koin helpers that mark bean definitions as ViewModels and declare ViewModel factories at module
 * level. The file-level suppression silences visibility errors so the file can use Koin members it
 * otherwise could not reach. The viewModel function registers a factory in the module's root scope
 * and flags it through setIsViewModel, which isViewModel later reads back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.viewmodel

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

/**
 * Specific option to flag a ViewModel definition
 */
const val IS_VIEW_MODEL_KEY = "isViewModel"

/**
 * check if definition is a viewmodel definition
 */
fun BeanDefinition<*>.isViewModel(): Boolean {
    // A definition that was never flagged has no entry, so getOrNull returns null and the result
    // falls back to false.
    return (properties.getOrNull<Boolean?>(IS_VIEW_MODEL_KEY) ?: false)
}

fun BeanDefinition<*>.setIsViewModel() {
    properties.set(IS_VIEW_MODEL_KEY, true)
}

/**
 * declare a viewmodel definition
 */
inline fun <reified T : ViewModel> Module.viewModel(
    qualifier: Qualifier? = null,
    override: Boolean = false,
    noinline definition: (Scope, DefinitionParameters) -> T
): BeanDefinition<T> {
    // Options are built through the module's own helper here, unlike the scope variant, which
    // constructs them directly.
    val options = makeOptions(override)

    // Binding to rootScope places this definition in the module's root scope, not a named scope.
    val beanDefinition = BeanDefinition(
        rootScope,
        T::class,
        qualifier,
        definition,
        Kind.Factory,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
    beanDefinition.setIsViewModel()
    return beanDefinition
}
