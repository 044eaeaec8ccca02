/*
 * Uppercases the first character of a string; empty strings stay empty.
 */
package extensions

fun String.capitalizeFirst(): String = replaceFirstChar { it.uppercase() }
