/*
 * Runs one of two three-argument lambdas, chosen by mode. Mode 0 treats the second argument as a
 * composer and returns a remembered ValueChangeObserver for the callback. Any other mode builds a
 * ServiceEntry from the arguments, hands it to the callback and returns Unit.
 */
package app.ui.compose

import app.services.ServiceEntry

class ModeLambda(
    // selects which of the merged lambdas runs
    private val mode: Int,
    private val callback: (Any?) -> Any?,
) : kn.r_2(3), jn.l_2 {

    override fun h(first: Any?, second: Any?, third: Any?): Any? {
        return when (mode) {
            0 -> {
                // remembers one observer per callback in the composition
                val composer = second as w0.r_2
                composer.V(-1608161351)
                composer.V(1157296644)
                val changed = composer.g(callback)
                var observer = composer.K()
                // A new observer replaces the stored one only when the callback differs from the
                // remembered one or the slot holds w0.m_2.d; otherwise the same instance is reused
                // across recompositions.
                if (changed || observer === w0.m_2.d) {
                    observer = ValueChangeObserver(callback)
                    composer.h0(observer)
                }
                composer.t(false)
                composer.t(false)
                observer as ValueChangeObserver
            }
            else -> {
                // The first argument must be a Number and the other two Strings, or the casts
                // throw.
                val id = (first as Number).toInt()
                val name = second as String
                val serviceName = third as String
                callback(ServiceEntry(id, name, serviceName))
                Unit
            }
        }
    }
}
