/*
 * Functional interface whose single method returns a String, so a lambda can implement it.
 */
package app.provider

fun interface StringSupplier {
    fun get(): String
}
