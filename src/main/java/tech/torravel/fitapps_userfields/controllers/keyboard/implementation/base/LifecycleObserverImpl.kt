/*
 * Connects a presenter's text watcher to an EditText by following lifecycle events. On each resume
 * it creates a PresenterTextWatcher, adds it to the field and stores it in the presenter. On pause
 * it removes the stored watcher and clears it. On destroy it unregisters itself.
 */
package tech.torravel.fitapps_userfields.controllers.keyboard.implementation.base

import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import presenters.Presenter
import userfields.UserField

internal class LifecycleObserverImpl(
    private val presenter: Presenter<UserField<*>>,
    private val editText: EditText,
    private val lifecycleOwner: Lifecycle
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // A new watcher is made on each resume. Storing it in the presenter lets pause and
                // the watcher itself find the same instance.
                val watcher = PresenterTextWatcher(presenter, editText)
                editText.addTextChangedListener(watcher)
                presenter.textWatcher = watcher
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Removal uses presenter.textWatcher, so it only works if that property still
                // holds the watcher added on resume.
                editText.removeTextChangedListener(presenter.textWatcher)
                presenter.textWatcher = null
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Unregisters from the Lifecycle passed in as lifecycleOwner.
                lifecycleOwner.removeObserver(this)
            }

            else -> {}
        }
    }
}
