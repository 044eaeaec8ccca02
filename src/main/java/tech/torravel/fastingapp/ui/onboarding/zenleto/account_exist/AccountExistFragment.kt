/*
 * Shows an onboarding screen with two buttons and reacts to events from PelvenoViewModel. When the
 * view is created it binds the permission requester to the host activity, then gives each button
 * an AccountExistClickListener that carries this fragment and an index. Last, it collects the view
 * model's event flow in a coroutine tied to the view lifecycle and hands it to
 * observeButtonVisibilityAltCoroutine.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist

import accountexist.ui.AccountExistClickListener
import accountexist.ui.HiltFragmentBase
import accountexist.ui.observeButtonVisibilityAltCoroutine
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui3.PermissionRequester
import androidx.appcompat.app.AppCompatActivity
import app.notification.permission.NotificationPermissionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.binding.FragmentAccountExistBinding

@AndroidEntryPoint
class AccountExistFragment : HiltFragmentBase<FragmentAccountExistBinding>() {
    /**
     * Holds the Lazy from viewModels, so the fragment-scoped view model is only created on the
     * first read of value.
     */
    val pelvenoViewModelDelegate = viewModels<PelvenoViewModel>()

    @Inject
    lateinit var permissionsManager: PermissionRequester

    @Inject
    lateinit var notificationPermissionHandler: NotificationPermissionManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is not an AppCompatActivity, so this screen needs
        // such a host.
        permissionsManager.bindActivity(requireActivity() as AppCompatActivity)
        // binding!! throws if the base class has not created the binding before this call.
        with(binding!!) {
            // Index 0 marks btnYes and index 1 marks btnNo to the shared listener type.
            btnYes.setOnClickListener(AccountExistClickListener(this@AccountExistFragment, 0))

            btnNo.setOnClickListener(AccountExistClickListener(this@AccountExistFragment, 1))
        }
        // The flow is only collected while the view is at least STARTED
        val eventFlow = pelvenoViewModelDelegate.value.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        // The view lifecycle scope cancels this coroutine when the view is destroyed, so no
        // collection outlives the view.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            observeButtonVisibilityAltCoroutine(eventFlow, false)
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentAccountExistBinding {
        // With a container, the layout is inflated against its layout params but not attached;
        // without one, it is inflated with no parent.
        return container?.let { FragmentAccountExistBinding.inflate(layoutInflater, it, false) }
            ?: FragmentAccountExistBinding.inflate(layoutInflater)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Does nothing when the view does not exist yet or has already been destroyed.
        view?.setPadding(left, top, right, bottom)
    }

}
