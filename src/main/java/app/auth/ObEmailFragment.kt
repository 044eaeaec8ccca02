package app.auth

import analytics.EmailFlowTrackerFactory
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import authbinding.FragmentCheckEmailBinding
import dagger.hilt.android.AndroidEntryPoint
import dimens.dpToPx
import extensions.logEvent
import app.util2.UiHelpers.Companion.setMargins
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import tech.torravel.fastingapp.ui.auth.ObEmailViewModel

@AndroidEntryPoint
class ObEmailFragment : CheckEmailFragment() {
    @Inject
    lateinit var trackerFactory: EmailFlowTrackerFactory

    /**
     * Scoped to the activity, so fragments in the same activity share one ObEmailViewModel.
     */
    private val viewModel: ObEmailViewModel by activityViewModels()

    /**
     * Created lazily so the injected factory is already set when onViewCreated first uses it.
     */
    private val analyticsTracker by lazy { trackerFactory.create() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.trackScreenLoad("reset_done")
        (binding!! as FragmentCheckEmailBinding).apply {
            txtCheckEmailTitle.setMargins(top = 82.dpToPx().toInt())
            txtCheckEmailDesc.updateLayoutParams<o3.g_2> {
                // -1 clears this constraint
                k = -1
            }
            txtCheckEmailDesc.setText(R.string.lf_reset_screen_check_email_desc_new)
        }
    }

    override fun openEmailApp() {
        val tracker = analyticsTracker
        // Event name is the tracker prefix plus a fixed suffix, e.g. prefix "ob_" gives
        // "ob_reset_done__open_email__click"; logged before the email app opens.
        tracker.analytics.logEvent(String.format("%sreset_done__open_email__click", tracker.eventPrefix))
        super.openEmailApp()
    }
}
