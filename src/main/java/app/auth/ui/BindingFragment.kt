/*
 * Shows a text field's end icon only while the field has text and focus. Two callback flows are
 * combined in the view lifecycle scope: one starts with whether the field is non-empty and then
 * gets updates from an EmailTextWatcher, and the other gets updates from a focus listener. The
 * listeners are removed when collection stops.
 */
package app.auth.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingInsetsFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.onboarding.email.EmailTextWatcher

abstract class BindingFragment<VB : ViewBinding> : ViewBindingInsetsFragment<VB>() {

    fun bindInputLayout(inputLayout: TextInputLayout) {

        val onTextChangedFlow = callbackFlow {
            val watcher = EmailTextWatcher(this, 2)
            inputLayout.editText?.addTextChangedListener(watcher)
            val isContains = inputLayout.editText?.text?.isNotEmpty() ?: false
            // combine emits nothing until both flows have a value, so the icon stays unchanged
            // until the first focus change.
            send(isContains)
            awaitClose { inputLayout.editText?.removeTextChangedListener(watcher) }
        }

        val onTextFocusChangedFlow = callbackFlow {
            // This replaces any focus listener already on the field, and closing the flow clears
            // it to null.
            inputLayout.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus -> trySend(hasFocus) }
            awaitClose { inputLayout.editText?.onFocusChangeListener = null }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            combine(onTextChangedFlow, onTextFocusChangedFlow) { hasText, hasFocus -> hasText to hasFocus }
                .collect { (hasText, hasFocus) -> inputLayout.isEndIconVisible = hasText && hasFocus }
        }
    }
}
