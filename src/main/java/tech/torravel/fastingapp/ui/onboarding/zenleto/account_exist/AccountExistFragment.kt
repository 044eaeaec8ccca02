package tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist

import accountexist.ui.HiltFragmentBase
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui3.PermissionRequester
import app.AppComponent
import app.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.binding.FragmentAccountExistBinding

@AndroidEntryPoint
class AccountExistFragment : HiltFragmentBase<FragmentAccountExistBinding>() {
    private val viewModel: PelvenoViewModel by viewModels()

    @Inject
    lateinit var permissionsManager: PermissionRequester

    @Inject
    lateinit var tracker: AppComponent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must be a BaseActivity. Any other host throws ClassCastException here.
        permissionsManager.bindActivity(requireActivity() as BaseActivity)
        // The binding is non-null from onViewCreated until the view is destroyed, so the button
        // listeners are attached once per view.
        with(binding!!) {
            btnYes.setOnClickListener {
                tracker.trackClick(
                    screen = it,
                    eventName = AnalyticsEvent.ACCOUNT_EXIST_CLICK,
                    params = mapOf(ParamKey.EXISTS to "true"),
                )
            }

            btnNo.setOnClickListener {
                tracker.trackClick(
                    screen = it,
                    eventName = AnalyticsEvent.ACCOUNT_EXIST_CLICK,
                    params = mapOf(ParamKey.EXISTS to "false"),
                )
            }
        }
        // Both flows are only collected while the view is at least STARTED
        val stateFlow = viewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, even if the fragment itself survives.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            stateFlow.collect()
        }
        val eventFlow = viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            eventFlow.collect()
        }
    }

    /**
     * With a container, inflate against it using attachToRoot false: the root gets the parent's
     * layout params but is not added, because the fragment adds it itself. Without a container,
     * inflate with no parent.
     */
    override fun createBinding(container: ViewGroup?): FragmentAccountExistBinding {
        return container?.let { FragmentAccountExistBinding.inflate(layoutInflater, it, false) }
            ?: FragmentAccountExistBinding.inflate(layoutInflater)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The view is null before creation or after destruction, so the padding is skipped then.
        view?.setPadding(left, top, right, bottom)
    }

}
