package ui.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/** A compose view showing [content], disposed with the view tree's lifecycle. */
fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView {
    val strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    val view = ComposeView(context)
    view.setViewCompositionStrategy(strategy)
    view.setContent(content)
    return view
}
