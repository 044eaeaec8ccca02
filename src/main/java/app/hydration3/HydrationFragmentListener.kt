/*
 * A result listener for a HydrationFragment. Action 0 turns a result bundle into
 * CustomPortionSelected, and any other action turns it into OnEditTimeSelected. The second invoke
 * collects the QuasaBex event stream into a ViewStateCollector while the fragment's view is
 * started.
 */
package app.hydration3

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.fasting.events2.CustomPortionSelected
import app.fasting.events2.OnEditTimeSelected
import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Fragment result listener. Action 0 reads a custom portion, and any other action reads an edited
 * time.
 * Action 2 is the fasting service's connection: a fast the service saves opens its completion.
 */
class HydrationFragmentListener(
    private val hydrationFragment: HydrationFragment,
    private val action: Int,
) :
    (String, Bundle) -> Unit {

    /**
     * requestKey is not read, so the event sent depends only on the action fixed at construction.
     */
    override fun invoke(requestKey: String, result: Bundle) {
        when (action) {
            0 -> {
                // Bundle.getFloat yields 0f when the key is absent.
                hydrationFragment.hydrationViewModel.sendEvent(
                    CustomPortionSelected(
                        result.getFloat("arg_current_value")
                    )
                )
            }
            else -> {
                hydrationFragment.hydrationViewModel.sendEvent(
                    OnEditTimeSelected(
                        dateTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.getSerializable("arg_selected_date_time", LocalDateTime::class.java)
                        } else {
                            @Suppress("DEPRECATION") result.getSerializable(
                                "arg_selected_date_time"
                            ) as LocalDateTime?
                        }
                    )
                )
            }
        }
    }

    fun invoke(
        lifecycleScope: CoroutineScope,
        quasaBex: QuasaBex,
    ) {
        // viewLifecycleOwner throws when the fragment has no view, so this only works while its
        // view exists.
        val lifecycleOwner = hydrationFragment.viewLifecycleOwner

        // flowWithLifecycle collects upstream only while the lifecycle is at least STARTED,
        // cancelling below that and restarting on return.
        val flow = quasaBex.eventSource
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        // Launching in the view's lifecycleScope ends collection when the view is destroyed.
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            flow.collect(ViewStateCollector(15, hydrationFragment))
        }
    }
}
