/*
 * Drives the account settings screen: an email field, a name field, a toolbar save action, a
 * create-account button, a password item and a logout button, all backed by
 * AccountSettingsViewModel. onViewCreated wires the click and text listeners, then starts one
 * coroutine per view-model flow. Each flow is collected only while the view is at least STARTED,
 * and together they toggle progress, visibility, focus, analytics, toasts and an app restart. The
 * save action calls doUpdateUser when the toolbar state reports a password and doUpdateUserName
 * otherwise. A result listener, registered in onStart and cleared in onStop, turns any result
 * under CHANGE_EMAIL_DIALOG_RESULT into doLogout.
 */
package tech.torravel.fastingapp.ui.profile.account_settings

import app.accountsettings.HiltFragment
import analytics.AnalyticsTracker
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.util2.UiHelpers.Companion.collectErrors
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.binding.FragmentAccountSettingsBinding
import extensions.setupToolbar
import app.accountsettings.FieldTextWatcher
import app.dialog.AccountDialogType
import app.restartApp
import androidx.core.os.bundleOf

@AndroidEntryPoint
class AccountSettingsFragment(
) : HiltFragment<FragmentAccountSettingsBinding>(), View.OnClickListener {

    /**
     * Hilt fills this when the fragment attaches; because it is lateinit, reading it before then
     * throws.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    val viewModel by viewModels<AccountSettingsViewModel>()

    /**
     * Looked up from the toolbar menu on every read, so it only works after onViewCreated has
     * inflated menu_save; earlier, findItem finds nothing and the non-null type makes the read
     * throw.
     */
    private val menuItemSave: MenuItem
        get() = binding.appBar.toolbar.menu.findItem(R.id.item_save)

    /**
     * A null container uses the one-argument inflate; otherwise the three-argument form passes
     * false so the root is not attached to the container here.
     */
    override fun createBinding(container: ViewGroup?): FragmentAccountSettingsBinding {
        val inflater = layoutInflater
        // The binding is inflated through its static inflate methods looked up by reflection
        return if (container == null) {
            FragmentAccountSettingsBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentAccountSettingsBinding
        } else {
            FragmentAccountSettingsBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as FragmentAccountSettingsBinding
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = binding.appBar.toolbar
        setupToolbar(toolbar, R.string.profile_account_settings)
        binding.appBar.toolbar.inflateMenu(R.menu.menu_save)
        // Stays hidden until the toolbarState collector below receives its first value.
        menuItemSave.isVisible = false
        // hasPassword() reads the toolbar state's current value to pick the update; returning
        // false does not mark the click as consumed.
        menuItemSave.setOnMenuItemClickListener {
            if (hasPassword()) {
                viewModel.doUpdateUser()
            } else {
                viewModel.doUpdateUserName()
            }
            false
        }

        // Unlike the save action, this button always calls doUpdateUser.
        binding.btnCreateAccount.setOnClickListener {
            viewModel.doUpdateUser()
        }

        binding.btnLogout.setOnClickListener {
            // The listener registered in onStart reacts to a result under
            // CHANGE_EMAIL_DIALOG_RESULT.
            findNavController().navigate(R.id.action_account_settings_to_warning, bundleOf("arg_type" to AccountDialogType.LOGOUT))
        }
        // onClick routes by view id.
        binding.itemPassword.setOnClickListener(this)

        // The fields start from the user as loaded (loadProfileState) and edited (userState) once it is there.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.userState.filterNotNull().first().let { binding.itemEmail.editText.setText(it.email); binding.nameItem.editText.setText(it.name) } }
        binding.itemEmail.editText.addTextChangedListener(FieldTextWatcher(0, this))
        // The name field puts its text into the edited user, a blank name as null (as the personal screen's name does).
        binding.nameItem.editText.addTextChangedListener(afterTextChanged = { text -> viewModel.userState.let { it.value = it.value?.copy(name = text.toString().ifBlank { null }) } })
        // Every keystroke in the email field rechecks which create/save control is shown; unlike
        // the name field, nothing here writes to userState.
        binding.itemEmail.editText.addTextChangedListener(
            onTextChanged = { _, _, _, _ ->
                updateCreateAccountVisibility()
            }
        )

        // isLoading is true while the loaded user's email differs from checkEmailState.
        val isLoadingFlow = viewModel.isLoading.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            isLoadingFlow.collect { isLoading ->
                binding.progress.isVisible = isLoading
                binding.btnCreateAccount.isEnabled = !isLoading
                if (isLoading) {
                    // While loading, the save item shows a white indeterminate spinner in place of
                    // its icon; setting actionView back to null restores the icon.
                    menuItemSave.actionView = ProgressBar(requireContext()).apply {
                        foregroundTintList = ColorStateList.valueOf(Color.WHITE)
                        indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
                    }
                } else {
                    menuItemSave.actionView = null
                }
            }
        }

        val hasPasswordFlow = viewModel.hasPassword.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        // Every change in the user's password status re-runs updateCreateAccountVisibility.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            hasPasswordFlow.collect {
                updateCreateAccountVisibility()
            }
        }

        // isPaid starts as false and only emits changed values; filterNotNull drops the null a
        // missing user produces. Each collected value, including the initial false, triggers
        // trackUserUpdate, and re-collection after returning to STARTED replays the current value.
        val isPaidFlow = viewModel.isPaid.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).filterNotNull()
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            isPaidFlow.collect {
                trackUserUpdate()
            }
        }

        val isAccountCreatedFlow = viewModel.isAccountCreated.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        // The shared flow has no replay, so only events emitted while the view is STARTED are
        // tracked.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            isAccountCreatedFlow.collect {
                analyticsTracker.trackEvent("account_created")
            }
        }

        val isAccountUpdatedFlow = viewModel.isAccountUpdated.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            isAccountUpdatedFlow.collect {
                analyticsTracker.trackEvent("account_updated")
            }
        }

        val toolbarStateFlow = viewModel.toolbarState().flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Once any value arrives, the save item is always visible; the create-account button
            // is shown only when the user has no password.
            toolbarStateFlow.collect { hasPassword ->
                if (hasPassword) {
                    menuItemSave.isVisible = true
                    binding.btnCreateAccount.isVisible = false
                } else {
                    menuItemSave.isVisible = true
                    binding.btnCreateAccount.isVisible = true
                }
            }
        }

        val settingsEventFlow = viewModel.settingsEventFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Moving the selection to the text length puts the cursor after the last character;
            // for example, a three-letter name gives index 3. Only then does the field take focus.
            settingsEventFlow.collect { event ->
                when (event) {
                    is SettingsEvent.FocusTargetEvent -> {
                        when (event.targetEvent) {
                            SettingsEvent.SettingsFocusTarget.EMAIL -> {
                                val text = binding.itemEmail.editText.text
                                text!!.length.let(binding.itemEmail.editText::setSelection)
                                binding.itemEmail.editText.requestFocus()
                            }

                            SettingsEvent.SettingsFocusTarget.NAME -> {
                                val text = binding.nameItem.editText.text
                                text!!.length.let(binding.nameItem.editText::setSelection)
                                binding.nameItem.editText.requestFocus()
                            }
                        }
                    }
                }
            }
        }

        // Any refresh event, such as the one after logout, restarts the whole app from the
        // activity.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            viewModel.refreshEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                requireActivity().restartApp()
            }
        }

        // Each error from the view model's launchSafely is shown as a short toast with its
        // message.
        collectErrors(viewModel.errors) { error ->
            Toast.makeText(requireContext(), (error as Exception).message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStart() {
        super.onStart()
        // The ktx extension registers on parentFragmentManager, the same manager cleared in
        // onStop, so a result only triggers doLogout between onStart and onStop.
        setFragmentResultListener(CHANGE_EMAIL_DIALOG_RESULT) { _, _ ->
            viewModel.doLogout()
        }
    }

    override fun onStop() {
        super.onStop()
        parentFragmentManager.clearFragmentResultListener(CHANGE_EMAIL_DIALOG_RESULT)
    }

    /**
     * Only item_password is handled; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.item_password -> {
                findNavController().navigate(R.id.action_account_settings_to_set_password, null, null)
            }
        }
    }

    /**
     * Reads the latest user from the replay cache (size 1) without suspending. Without a user,
     * name and is_paid are null and has_account is false; an empty email also gives has_account
     * false.
     */
    private fun trackUserUpdate() {
        val user = viewModel.user.replayCache.firstOrNull()
        analyticsTracker.trackEvent(
            "user_update",
            mapOf(
                "has_account" to user?.email.isNullOrEmpty().not(),
                "name" to user?.name,
                "is_paid" to user?.isPaid,
            )
        )
    }

    /**
     * Neither branch hides a control, so hiding is left to the toolbarState collector.
     */
    private fun updateCreateAccountVisibility() {
        if (viewModel.hasPassword.value == true) {
            menuItemSave.isVisible = true
        } else {
            binding.btnCreateAccount.isVisible = true
        }
    }

    /**
     * Read synchronously; this is false until a user with hasPassword == true has arrived.
     */
    fun hasPassword(): Boolean {
        return viewModel.toolbarState().value
    }

    companion object {
        /**
         * The key that the result listener in onStart waits for.
         */
        const val CHANGE_EMAIL_DIALOG_RESULT = "key_warning_dialog"
    }
}
