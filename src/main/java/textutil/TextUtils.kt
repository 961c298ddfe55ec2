/*
 * True only for a non-empty string whose first character is a digit.
 */
package textutil

fun String.startsWithNumber(): Boolean = isNotEmpty() && this[0].isDigit()
