package ui.listeners

import android.view.View
import onboarding.BaseOnboardingBindingFragment
import timepicker2.TimePickerDialog as TimePickerDialog2
import tech.torravel.fastingapp.ui.fasting.widget.MyScheduleView

/**
 * One listener serves many buttons. kind selects the branch and target must match that branch's
 * cast. Only kinds 12, 13 and 18 are here; the others wait in ClickDispatcherPending until their
 * targets compile, and any other kind does nothing.
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            12 -> {
                val myScheduleView = target as MyScheduleView
                myScheduleView.onEatingWindowClickListener?.invoke()
            }
            13 -> {
                val dialog = target as TimePickerDialog2
                dialog.dismiss()
            }
            18 -> {
                val fragment = target as BaseOnboardingBindingFragment<*>
                // The screen view is tracked before advancing, so it is recorded against this
                // step.
                fragment.trackScreenView()
                fragment.viewModel.openNextScreen()
            }
        }
    }
}
