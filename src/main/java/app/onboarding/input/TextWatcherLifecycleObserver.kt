package app.onboarding.input

import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.FieldTextWatcher
import app.fields.InputField
import app.input.UnitInputField

/**
 * Kind 0 casts owner to BaseInputField and any other kind casts it to UnitInputField. A mismatched
 * owner throws ClassCastException on the first resume or pause.
 */
class TextWatcherLifecycleObserver(
        val owner: InputField,
        val editText: EditText,
        val lifecycle: Lifecycle,
        val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 ->
                    when (event) {
                        // The watcher is attached only while resumed. Its reference is kept on the
                        // field so that pause removes this exact instance.
                        Lifecycle.Event.ON_RESUME -> {
                            val field = owner as BaseInputField
                            val watcher = FieldTextWatcher(field, 2, editText)
                            editText.addTextChangedListener(watcher)
                            field.textWatcher = watcher
                        }
                        Lifecycle.Event.ON_PAUSE -> {
                            val field = owner as BaseInputField
                            editText.removeTextChangedListener(field.textWatcher)
                            field.textWatcher = null
                        }
                        Lifecycle.Event.ON_DESTROY -> {
                            // Removes itself on destroy so the lifecycle no longer holds this
                            // observer, the field or the EditText.
                            lifecycle.removeObserver(this)
                        }
                        else -> {}
                    }
            else ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            val field = owner as UnitInputField
                            val watcher = FieldTextWatcher(field, 6, editText)
                            editText.addTextChangedListener(watcher)
                            field.textWatcher = watcher
                        }
                        Lifecycle.Event.ON_PAUSE -> {
                            val field = owner as UnitInputField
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
