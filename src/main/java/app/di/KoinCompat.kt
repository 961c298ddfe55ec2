/*
 * Deprecated no-argument function whose body is empty, so calling it has no effect.
 */
package app.di

@Deprecated("Better use GlobalContext")
fun globalContext() {
}
