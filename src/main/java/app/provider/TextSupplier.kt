/*
 * Single-method interface that produces a String and can be written as a Kotlin lambda through fun
 * interface.
 */
package app.provider

fun interface TextSupplier {
    fun get(): String
}
