package app.pedometer.jobs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.PedometerPermissionDialogBinding
import dialog.BaseBindingDialog
import ui.listeners.ClickDispatcher

/**
 * The step counter's notice once the activity-recognition permission is denied and Android no longer asks: OK closes it
 * and opens the app's system settings page, where the permission can be granted (ClickDispatcher kind 27).
 */
class PedometerPermissionDialog : BaseBindingDialog<PedometerPermissionDialogBinding>() {

    override fun createBinding(container: ViewGroup?): PedometerPermissionDialogBinding =
        PedometerPermissionDialogBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOk.setOnClickListener(ClickDispatcher(27, this))
    }
}
