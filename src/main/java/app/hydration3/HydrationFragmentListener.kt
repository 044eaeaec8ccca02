package app.hydration3

import android.os.Build
import android.os.Bundle
import app.fasting.events2.CustomPortionSelected
import app.fasting.events2.OnEditTimeSelected
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import java.time.LocalDateTime

/**
 * Fragment result listener. Action 0 reads a custom portion, and any other action reads an edited
 * time.
 */
class HydrationFragmentListener(
    private val hydrationFragment: HydrationFragment,
    private val action: Int,
) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        when (action) {
            0 -> {
                // Bundle.getFloat gives 0f when the key is absent, so a result without a value
                // sends a zero portion.
                hydrationFragment.hydrationViewModel.sendEvent(
                    CustomPortionSelected(
                        result.getFloat("arg_current_value")
                    )
                )
            }
            else -> {
                // From API 33 (TIRAMISU) the typed lookup is used; older releases fall back to the
                // deprecated untyped getSerializable.
                hydrationFragment.hydrationViewModel.sendEvent(
                    OnEditTimeSelected(
                        dateTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.getSerializable("arg_selected_date_time", LocalDateTime::class.java)
                        } else {
                            // The nullable cast turns a missing key into a null time instead of
                            // throwing.
                            @Suppress("DEPRECATION") result.getSerializable(
                                "arg_selected_date_time"
                            ) as LocalDateTime?
                        }
                    )
                )
            }
        }
    }
}
