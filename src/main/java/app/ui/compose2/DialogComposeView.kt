/*
 * Compose host for use inside a dialog: content lives in snapshot state read by Content, and no
 * composition exists until setContent runs, after which it is created on attach or at once if
 * already attached.
 */
package app.ui.compose2

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView

class DialogComposeView(
    context: Context,
    private val dialogProvider: () -> Dialog,
) : AbstractComposeView(context, attrs = null, defStyleAttr = 0) {
    /**
     * Stays false until setContent, so attaching without content creates no composition.
     */
    private var shouldCreateComposition: Boolean = false
    /**
     * Compose state, so a later setContent redraws through the existing composition that reads it
     * in Content.
     */
    private val contentState = mutableStateOf<(@Composable () -> Unit)?>(null)

    /** Window of the dialog that hosts this view. */
    val window: Window
        get() = dialogProvider().window!!

    /**
     * Reports the view to accessibility services as a ComposeView.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return ComposeView::class.java.name
    }

    @Composable
    override fun Content() {
        val composable = contentState.value
        composable?.invoke()
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() {
            return shouldCreateComposition
        }

    fun setContent(content: @Composable () -> Unit) {
        shouldCreateComposition = true
        contentState.value = content
        if (isAttachedToWindow) {
            // if the view was already attached, we create eagerly the composition when starting a new
            // content block
            createComposition()
        }
    }
}
