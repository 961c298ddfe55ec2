package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Finds the binding class a screen names as a type argument of a generic base and inflates it
 * through the binding's static `inflate` method.
 */
internal object BindingInflater {

    /**
     * Inflates the class passed as type argument [index] of [base] somewhere up [type]'s superclass
     * chain, resolving type variables through intermediate generic classes.
     */
    fun <VB : ViewBinding> inflate(
        type: Class<*>,
        base: Class<*>,
        index: Int,
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): VB {
        val bindingClass = typeArgument(type, base, index)
            ?: error("${type.name} names no binding class for ${base.simpleName}")
        val result = if (parent == null) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
        } else {
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, parent, false)
        }
        @Suppress("UNCHECKED_CAST")
        return result as VB
    }

    /** The class given for type parameter [index] of [base], seen from [type]; null when it stays generic. */
    fun typeArgument(type: Class<*>, base: Class<*>, index: Int): Class<*>? {
        // Walks up from the concrete class, remembering what each type variable is bound to.
        val bindings = HashMap<TypeVariable<*>, Type>()
        var current: Class<*>? = type
        while (current != null && current != base) {
            val superType = current.genericSuperclass
            val superClass = current.superclass ?: return null
            if (superType is ParameterizedType) {
                val variables = superClass.typeParameters
                superType.actualTypeArguments.forEachIndexed { i, arg ->
                    bindings[variables[i]] = resolve(arg, bindings)
                }
            }
            current = superClass
        }
        if (current != base) return null
        return when (val t = bindings[base.typeParameters[index]]) {
            is Class<*> -> t
            is ParameterizedType -> t.rawType as? Class<*>
            else -> null
        }
    }

    private fun resolve(type: Type, bindings: Map<TypeVariable<*>, Type>): Type =
        if (type is TypeVariable<*>) bindings[type] ?: type else type
}
