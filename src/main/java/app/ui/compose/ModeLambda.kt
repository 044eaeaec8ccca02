package app.ui.compose

import app.services.ServiceEntry

class ModeLambda(
    // selects which of the merged lambdas runs
    private val mode: Int,
    private val callback: (Any?) -> Any?,
) : kotlin.jvm.internal.Lambda<Any?>(3), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Mode 0 returns a remembered observer. Any other mode builds a ServiceEntry and returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (mode) {
            0 -> {
                // remembers one observer per callback in the composition
                val composer = second as androidx.compose.runtime.Composer
                composer.startReplaceableGroup(-1608161351)
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(callback)
                var observer = composer.rememberedValue()
                // A new observer replaces the stored one when the callback changed or the slot
                // holds androidx.compose.runtime.Composer.Empty. Otherwise the stored observer is reused.
                if (changed || observer === androidx.compose.runtime.Composer.Empty) {
                    observer = ValueChangeObserver(callback)
                    composer.updateRememberedValue(observer)
                }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                observer as ValueChangeObserver
            }
            else -> {
                // Any Number is narrowed to Int. Wrong argument types throw ClassCastException.
                val id = (first as Number).toInt()
                val name = second as String
                val serviceName = third as String
                callback(ServiceEntry(id, name, serviceName))
                Unit
            }
        }
    }
}
