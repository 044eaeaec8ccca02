/*
 * Dialog fragment base whose view is a full-size DialogComposeView rendering the subclass's
 * Content, with the dialog fetched only when the view needs its window.
 */
package app.ui.compose2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import fasteasy.dailyburn.fastingtracker.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Simple screen that provides compose view on create view.
 */
abstract class ComposeFragment : BottomSheetDialogFragment() {

    @Composable
    abstract fun Content()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return DialogComposeView(context, ::requireDialog).apply {
            setTag(R.id.consume_window_insets_tag, true)
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // Disposes the composition when the view tree lifecycle is destroyed, not on detach,
            // so detaching and reattaching keeps the composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            // The explicit receiver calls the fragment's Content, not the view's own Content
            // override.
            setContent { this@ComposeFragment.Content() }
        }
    }
}
