package app.core2

import app.config.ConfigBuilder
import app.model.Item

/**
 * Shared lambda instances.
 */
object LambdaSingletons {
    /** Returns whether the value is non-null. */
    val notNullPredicate: (Item?) -> Boolean = { item -> item != null }

    /** Formats the whole part of a value: null or `0` → `""`, otherwise the number as a string. */
    val blankIfZeroFormatter: (Float?) -> String = { value ->
        val n = value?.toInt() ?: 0
        if (n == 0) "" else n.toString()
    }

    /** Ignores the throwable. */
    val ignoreThrowable: (Throwable) -> Unit = {}

    /** Ignores the throwable. */
    val ignoreError: (Throwable) -> Unit = {}

    /** Does nothing with the receiver. */
    val ignoreReceiver: ConfigBuilder.() -> Unit = {}
}
