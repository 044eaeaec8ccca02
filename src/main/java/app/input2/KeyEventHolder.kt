/*
 * Wraps an Android KeyEvent and delegates equality, hashing and the string form to it, so holders
 * of equal events compare equal.
 */
package app.input2

import android.view.KeyEvent

/**
 * Holder for a native Android KeyEvent.
 */
class KeyEventHolder(
    val nativeKeyEvent: KeyEvent,
) {
    override fun equals(other: Any?): Boolean =
        other is KeyEventHolder && nativeKeyEvent == other.nativeKeyEvent

    override fun hashCode(): Int = nativeKeyEvent.hashCode()

    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
