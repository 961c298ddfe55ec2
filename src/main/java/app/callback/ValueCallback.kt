/*
 * Receives either one integer or a pair of integers through separate callback methods.
 */
package app.callback

interface ValueCallback {
    fun onValue(value: Int)
    fun onPair(first: Int, second: Int)
}
