package app.di.viewmodel

import androidx.lifecycle.ViewModel
import gf.a
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

/**
 * Specific option to flag a ViewModel definition
 */
const val IS_VIEW_MODEL_KEY = "isViewModel"

/**
 * check if definition is a viewmodel definition
 */
fun df.a_2<*>.isViewModel(): Boolean {
    // A definition without the flag counts as not a ViewModel, so a missing key yields false,
    // never null.
    return (q().e<Boolean?>(IS_VIEW_MODEL_KEY) ?: false)
}

fun df.a_2<*>.setIsViewModel() {
    q().f(IS_VIEW_MODEL_KEY, true)
}

/**
 * declare a viewmodel definition
 */
inline fun <reified T : ViewModel> gf.a_2.viewModel(
    qualifier: if_.a_2? = null,
    override: Boolean = false,
    noinline definition: (Scope, hf.a_2) -> T
): df.a_2<T> {
    val options = n(override)

    // Kind.Factory makes each resolution run the definition lambda again.
    val beanDefinition = df.a_2(
        g(),
        T::class,
        qualifier,
        definition,
        Kind.Factory,
        emptyList(),
        options
    )
    d().a(beanDefinition)
    // The flag is set on the same instance that was registered and returned.
    beanDefinition.setIsViewModel()
    return beanDefinition
}
