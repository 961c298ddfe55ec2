package app.di.viewmodel

import androidx.lifecycle.ViewModel
import gf.a
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

/**
 * ViewModel definition dsl
 */
inline fun <reified T : ViewModel> lf.d_2.viewModel(
    qualifier: if_.a_2? = null,
    override: Boolean = false,
    noinline definition: (Scope, hf.a_2) -> T
): df.a_2<T> {
    val options = df.f_2(false, override)
    // Kind.Factory makes each resolution build a new ViewModel.
    val beanDefinition = df.a_2(
        d(),
        T::class,
        qualifier,
        definition,
        Kind.Factory,
        emptyList(),
        options
    )
    c().a(beanDefinition)
    // Without this flag, isViewModel reports false for this definition.
    beanDefinition.setIsViewModel()
    return beanDefinition
}
