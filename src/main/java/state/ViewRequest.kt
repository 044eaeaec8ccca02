package state

// Stand-in (viewRequestQueue): the queue's body is not in the tree; see its comment.

import android.content.Context
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.withContext

/**
 * A view to show as a toast, as ToastUtils.showTypedToast sends it to SharedStateHolder's queue:
 * the context, the toast duration (0 is Toast.LENGTH_SHORT), a text, the view's factory and a
 * fifth value the tree never sets.
 */
class ViewRequest(
    val context: Context,
    val duration: Int,
    val text: CharSequence?,
    val createView: (() -> View)?,
    val extra: Any?,
)

/**
 * Stand-in: SharedStateHolder's queue, an actor on the default dispatcher whose body the tree does
 * not show (its block, state.BaseViewModel kind 2, is declared nowhere). It shows each request's
 * view, or else its text, as a toast on the main thread, in the order sent.
 */
fun viewRequestQueue(): SendChannel<ViewRequest> =
    CoroutineScope(Dispatchers.Default).actor(capacity = Channel.UNLIMITED) {
        for (request in channel) {
            withContext(Dispatchers.Main) {
                val toast = Toast(request.context)
                toast.duration = request.duration
                val view = request.createView?.invoke()
                if (view != null) toast.view = view else toast.setText(request.text)
                toast.show()
            }
        }
    }
