package tech.torravel.fastingapp.ui.onboarding.zenleto.cancellation_reasons

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import extensions.getColorCompat
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.CancellationReason
import ui.hilt.fragment.HiltBaseFragment
import selection.MultiSelectorCallback
import ui.selector.SelectIconView

class CancellationReasonsFragment : HiltBaseFragment<CancellationReason>(), MultiSelectorCallback {

    /**
     * Reports each stored reason's apiKey; the value is null, not an empty list, when the user has
     * no reasons yet.
     */
    override val analyticsProperties: Map<String, Any?>
        get() = mapOf("cancellation_reasons" to signUpViewModel.currentUser()
            .cancellationReasons?.map { it.apiKey })

    @StringRes
    override val titleRes: Int = R.string.cancellation_title
    override val reasons: List<CancellationReason> = CancellationReason.values().toList()

    /**
     * Falls back to an empty list, so nothing is preselected for a user with no stored reasons.
     */
    override val selectedReasons: List<CancellationReason>
        get() = signUpViewModel.currentUser().cancellationReasons ?: emptyList()

    override fun createItemView(item: CancellationReason): View {
        return SelectIconView(requireContext()).apply {
            titleTextRes = item.titleRes
            titleTextColor = getColorCompat(R.color.primary_text)
            setBackgroundResource(R.drawable.bg_multiselect_item)
            setImgRightIconRes(R.drawable.selector_ic_multiselect_item)
        }
    }

    override fun onReasonsChanged(items: ArrayList<CancellationReason>) {
        signUpViewModel.apply {
            // The user is only rewritten when the selection actually differs from what is stored,
            // which avoids redundant updates.
            if (items != currentUser().cancellationReasons) {
                val user = currentUser().copy(
                    cancellationReasons = items,
                )
                updateUser(user)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skip advances without touching the stored reasons, but still tracks the screen as
        // completed before moving on.
        binding.ivSkip.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                trackScreenCompleted()
                flowViewModel.openNextScreen()
            }
        }

        setContinueButtonVisible(true)
    }
}
