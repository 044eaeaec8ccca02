/*
 * Keeps a text watcher on an EditText only while the owner is resumed, with behaviour selected by
 * kind. For kinds other than 0, ON_RESUME creates a FieldTextWatcher and stores it on the owner,
 * ON_PAUSE removes it, and ON_DESTROY unregisters this observer.
 */
package app.onboarding.input

import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.FieldTextWatcher
import app.field.FieldBinding as InputField
import app.input.UnitInputField

class TextWatcherLifecycleObserver(
        val owner: InputField,
        val editText: EditText,
        val lifecycle: Lifecycle,
        val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // Kind 0 (BaseInputField) waits in TextWatcherLifecycleObserverPending until that field compiles.
            0 -> Unit
            else ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            // The owner must be a UnitInputField or the cast throws
                            // ClassCastException. Each resume builds a fresh watcher.
                            val field = owner as UnitInputField
                            val watcher = FieldTextWatcher(field, 6, editText)
                            editText.addTextChangedListener(watcher)
                            field.textWatcher = watcher
                        }
                        Lifecycle.Event.ON_PAUSE -> {
                            val field = owner as UnitInputField
                            // Removes the instance stored at resume and clears the field, so a
                            // pause and resume cycle does not stack two watchers.
                            editText.removeTextChangedListener(field.textWatcher)
                            field.textWatcher = null
                        }
                        Lifecycle.Event.ON_DESTROY -> {
                            lifecycle.removeObserver(this)
                        }
                        else -> {}
                    }
        }
    }
}
