package app.onboarding.input

import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.FieldTextWatcherPending as FieldTextWatcher

/**
 * TextWatcherLifecycleObserver's kind 0 (moved whole from it): its field, BaseInputField, is still out of the
 * build; it moves back into it when that compiles.
 */
class TextWatcherLifecycleObserverPending(
        val owner: Any,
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
            else -> Unit
        }
    }
}
