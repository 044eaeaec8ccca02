/*
 * Shows and edits the user's personal profile, with every edit going to a PersonalViewModel, and
 * reports data deletion to analytics. Taps on table rows open a selector, a value picker or the
 * hydration dialog. Their fragment results come back through listeners set in onResume and cleared
 * in onPause, and feed the view model's draft user. The view model's state and event flows are
 * collected from onViewCreated with startCollect, so they run only while the view is at least
 * STARTED. The save menu item saves the draft; the saved event pops the back stack.
 */
package tech.torravel.fastingapp.ui.profile.personal

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import navigation.safeNavigate
import extensions.setupToolbar
import fasteasy.dailyburn.fastingtracker.R
import hydration.SectionType
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.fasting.model.ActivityLevel
import app.fasting.model.Gender
import app.fasting.model.ImperialUnits
import app.fasting.model.MetricUnits
import app.fasting.model.ProfileField
import app.fasting.model.TitledItem
import app.fasting.model.WeightGoal
import app.notification.permission.NotificationPermissionManager
import app.util2.UiHelpers.Companion.collectErrors
import app.personal.HiltPersonalFragmentBase
import app.ui.components.roundToHalf
import app.ui.components.roundToNearestFifty
import app.binding.FragmentPersonalBinding
import units.UnitSystem
import common.getAge
import app.shared.AppUtils
import app.reminder.NotificationPromptType

@AndroidEntryPoint
class PersonalFragment : HiltPersonalFragmentBase<FragmentPersonalBinding>(), View.OnClickListener {
    /**
     * Scoped to this fragment, so the draft survives configuration changes but not leaving the
     * screen.
     */
    private val viewModel: PersonalViewModel by viewModels()

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var notificationPermissionHandler: NotificationPermissionManager

    /**
     * Looked up on every read, so it needs the menu inflated first; before that findItem returns
     * null and the non-null getter throws.
     */
    private val saveMenuItem: MenuItem get() = binding!!.appBar.toolbar.menu.findItem(R.id.item_save)

    /**
     * Calls the binding class's static inflate method by reflection: the one-argument form when
     * there is no container, otherwise the three-argument form with attachToParent false, since
     * the fragment attaches the returned root itself.
     */
    override fun createBinding(container: ViewGroup?): FragmentPersonalBinding {
        val inflater = layoutInflater
        return if (container == null) {
            FragmentPersonalBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentPersonalBinding
        } else {
            FragmentPersonalBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                .invoke(null, inflater, container, false) as FragmentPersonalBinding
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops any result stored but not yet delivered at pause, so the listeners registered in
        // the next onResume get only results set after this point.
        parentFragmentManager.clearFragmentResult(KEY_SELECTOR_USER_FIELD)
        parentFragmentManager.clearFragmentResult(KEY_PICKER_USER_FIELD)
        parentFragmentManager.clearFragmentResult(KEY_EMAIL)
        parentFragmentManager.clearFragmentResult(KEY_DELETE)
        parentFragmentManager.clearFragmentResult(KEY_PICKER_HYDRATION)
    }

    override fun onResume() {
        super.onResume()

        // The listener is registered on the parent fragment manager with this fragment as
        // lifecycle owner; registering again in each onResume replaces the previous listener for
        // the key.
        setFragmentResultListener(KEY_SELECTOR_USER_FIELD) { _, bundle ->
            viewModel.onUserFieldResult(bundle)
        }

        // Selector and picker results go through the same path: the view model applies the bundle
        // to the draft user.
        setFragmentResultListener(KEY_PICKER_USER_FIELD) { _, bundle ->
            viewModel.onUserFieldResult(bundle)
        }

        // The email result carries the address under its own key; it starts the download.
        setFragmentResultListener(KEY_EMAIL) { _, bundle ->
            bundle.getString(KEY_EMAIL)?.let { viewModel.downloadUserData(it) }
        }

        // The bundle's contents are ignored; any result under this key counts as the delete
        // confirmation.
        setFragmentResultListener(KEY_DELETE) { _, _ ->
            viewModel.deleteUserData()
        }
        // The goal picker's result: the goal in millilitres; the view model may then request the notification prompt.
        setFragmentResultListener(KEY_PICKER_HYDRATION) { _, bundle ->
            viewModel.onHydrationGoalSelected(bundle.getFloat("arg_current_value"))
        }

        // Runs in the fragment's own lifecycle scope, not the view's, and passes an empty
        // callback.
        setFragmentResultListener(KEY_NOTIFICATION_PROMPT) { _, bundle ->
            lifecycleScope.launch { notificationPermissionHandler.handlePromptResult(bundle) {} }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent each time the view is created, including after returning from the back stack.
        analyticsTracker.trackEvent("personal_details__screen__load")

        val toolbar = binding!!.appBar.toolbar
        setupToolbar(toolbar, R.string.personal_title)
        // Must come before the saveMenuItem access below.
        toolbar.inflateMenu(R.menu.menu_save)
        saveMenuItem.setOnMenuItemClickListener {
            viewModel.saveUser()
            true
        }

        binding!!.apply {
            // This fragment is the click listener, so onClick dispatches on the clicked row's view
            // id.
            staticTable.setOnItemClickListener(this@PersonalFragment)

            // Every keystroke copies the text into the draft; a null text becomes an empty name.
            itemName.editText.doAfterTextChanged { text ->
                viewModel.onNameChanged(text?.toString().orEmpty())
            }
            btnDownloadData.setOnClickListener {
                viewModel.onDownloadDataClicked()
            }
            btnDeleteData.setOnClickListener {
                viewModel.onDeleteDataClicked()
            }
        }

        viewModel.apply {
            // Emitted only after saveUser finishes without throwing, so a failed save keeps the
            // screen open.
            userSavedEventFlow.startCollect(viewLifecycleOwner) {
                findNavController().popBackStack()
            }

            deleteAccountEnabled.startCollect(viewLifecycleOwner) { isEnabled ->
                binding?.btnDeleteData?.isVisible = isEnabled
            }
            // Runs for every draft value, including the current one delivered when collection
            // starts.
            draftUserState.startCollect(viewLifecycleOwner) {
                saveMenuItem.isVisible = true
            }

            // Only these five rows get their value text here; a null field clears the row's text.
            userState.startCollect(viewLifecycleOwner) { userState ->
                binding?.apply {
                    itemHeight.valueText = userState.height?.toString()
                    itemStartWeight.valueText = userState.startWeight?.toString()
                    itemActualWeight.valueText = userState.weight?.toString()
                    itemTargetWeight.valueText = userState.targetWeight?.toString()
                    itemStepGoal.valueText = userState.stepsGoal?.toString()
                }
            }
            hydrationRecommendation.startCollect(viewLifecycleOwner) { recommendation ->
                binding?.itemDailyHydrationGoal?.isVisible = recommendation
            }
            // Save stays disabled while any action started through the view model's
            // launchUnitActionsInScope is running.
            isLoading.startCollect(viewLifecycleOwner) { isLoading ->
                saveMenuItem.isEnabled = !isLoading
            }
            navigationEventFlow.startCollect(viewLifecycleOwner) { event ->
                findNavController().safeNavigate(event.actionId)
            }
            notificationPromptEventFlow.startCollect(viewLifecycleOwner) {
                this@PersonalFragment.notificationPermissionHandler
                    .sendPromptIfNeeded(NotificationPromptType.HYDRATION)
            }
            // A deletion reported by the view model is tracked with data_deleted true; a failure
            // is tracked with the error code from errorCodeEventFlow.
            dataDeletedEventFlow.startCollect(viewLifecycleOwner) {
                trackDataDeleted(true)
            }
            errorCodeEventFlow.startCollect(viewLifecycleOwner) { errorCode ->
                trackDataDeleted(false, errorCode)
            }

            // Each exception caught by the view model's launchUnitActionsInScope is shown here.
            collectErrors(errors) { error ->
                showError(error)
            }
        }
    }

    /**
     * Picker rows pass the current value, or a default when it is unset (age 25, height 168.0,
     * each weight 74.0, steps 10 000). Selector rows pass every value of the field's type.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.item_gender -> {
                navigateToUserFieldSelector(
                    Gender.values().toList(),
                    ProfileField.GENDER
                )
            }
            R.id.item_age -> {
                // getAge returns null when no age can be derived, and the picker then starts at
                // 25.
                navigateToUserFieldPicker(
                    field = ProfileField.AGE,
                    initialValue = (viewModel.userState.value.getAge() ?: 25).toDouble(),
                )
            }
            R.id.item_units -> {
                // A new instance of each unit type, in this order, is the selector's list.
                navigateToUserFieldSelector(
                    listOf(ImperialUnits(), MetricUnits()),
                    ProfileField.UNITS
                )
            }
            R.id.item_height -> {
                var value = viewModel.userState.value.height ?: 168.0
                navigateToUserFieldPicker(ProfileField.HEIGHT, value)
            }
            R.id.item_start_weight -> {
                var value = viewModel.userState.value.startWeight ?: 74.0
                navigateToUserFieldPicker(ProfileField.START_WEIGHT, value)
            }
            R.id.item_actual_weight -> {
                var value = viewModel.userState.value.weight ?: 74.0
                navigateToUserFieldPicker(ProfileField.WEIGHT, value)
            }
            R.id.item_target_weight -> {
                var value = viewModel.userState.value.targetWeight ?: 74.0
                navigateToUserFieldPicker(ProfileField.TARGET_WEIGHT, value)
            }
            R.id.item_goal -> {
                navigateToUserFieldSelector(
                    items = WeightGoal.values().toList(),
                    userField = ProfileField.GOAL,
                )
            }
            R.id.item_step_goal -> {
                var value = viewModel.userState.value.stepsGoal ?: 10_000
                navigateToUserFieldPicker(
                    field = ProfileField.STEP_GOAL,
                    initialValue = value.toDouble()
                )
            }
            R.id.item_activity_level -> {
                navigateToUserFieldSelector(
                    items = ActivityLevel.values().toList(),
                    userField = ProfileField.ACTIVITY_LEVEL,
                )
            }
            R.id.item_daily_hydration_goal -> {
                val unitSystem = viewModel.userState.value.units
                val user = viewModel.userState.value
                // The stored goal is in millilitres; imperial units show fluid ounces
                val currentHydrationGoal = when (user.units) {
                    UnitSystem.METRIC ->
                        (user.hydrationGoalMl?.toFloat() ?: 2000f).roundToNearestFifty()
                    UnitSystem.IMPERIAL ->
                        ((user.hydrationGoalMl?.toFloat() ?: 2000f) / 29.574f).roundToHalf()
                }
                // The arguments FastingScreenFactories.newValuePickerDialog (out of the build) gives; the
                // recommended goal in the user's unit.
                val dialog = hydration.HydrationPickerDialog().apply { arguments = bundleOf(
                    "arg_units" to unitSystem,
                    "arg_from_screen" to SectionType.SETTINGS,
                    "arg_current_value" to currentHydrationGoal,
                    "arg_recommend_value" to viewModel.hydrationGoal.let { if (viewModel.userState.value.units == UnitSystem.METRIC) it else it / 29.574f },
                ) }
                // The chosen goal comes back as the picker's result under KEY_PICKER_HYDRATION.
                dialog.show(parentFragmentManager, null)
            }

        }
    }

    /**
     * Reads the current value of the view model's isLoading flag.
     */
    fun isLoadingVisible(): Boolean = viewModel.isLoading.value

    /**
     * The picker arguments come from AppUtils.createUserFieldArgs, built from the field, the
     * user's current unit system and the starting value.
     */
    private fun navigateToUserFieldPicker(field: ProfileField, initialValue: Double) {
        findNavController().safeNavigate(
            R.id.action_personal_to_user_field_picker_compose,
            AppUtils.createUserFieldArgs(
                field, viewModel.userState.value.units,
                initialValue,
            ),
        )
    }

    /**
     * Packs the choices and the field into the bundle keys the selector destination reads.
     */
    private fun navigateToUserFieldSelector(
        items: List<TitledItem>,
        userField: ProfileField,
    ) {
        findNavController().safeNavigate(
            R.id.action_personal_to_user_field_selector,
            bundleOf(
                "arg_field_items" to items,
                "arg_user_field" to userField,
            ),
        )
    }

    /**
     * Builds the event parameters, for example trackDataDeleted(false, 0) sends data_deleted false
     * and error 0; with no error code the error key is left out.
     */
    private fun trackDataDeleted(
        dataDeleted: Boolean,
        error: Int? = null
    ) {
        val params = buildMap<String, Any> {
            put("data_deleted", dataDeleted)

            if (error != null) {
                put("error", error)
            }
        }

        analyticsTracker.trackEvent(
            event = "personal_data__deleted",
            params = params,
        )
    }

    /**
     * Request keys shared with the screens that set these results. KEY_EMAIL is also the bundle
     * key for the address.
     */
    private companion object {
        const val KEY_SELECTOR_USER_FIELD = "key_selector_user_field"
        const val KEY_PICKER_USER_FIELD = "key_picker_user_field"
        const val KEY_EMAIL = "key_email"
        const val KEY_DELETE = "key_delete"
        const val KEY_PICKER_HYDRATION = "key_picker_hydration"
        const val KEY_NOTIFICATION_PROMPT = "key_notification_prompt"
    }
}

// Collects the flow while the owner's lifecycle is at least STARTED
private inline fun <T> Flow<T>.startCollect(
    owner: LifecycleOwner,
    crossinline action: suspend (T) -> Unit,
) {
    // Collection stops when the lifecycle falls below STARTED and starts again when it is back. A
    // StateFlow then delivers its latest value again, while a SharedFlow emission made while
    // stopped is not replayed.
    val lifecycleFlow = flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
    // Launched in the owner's scope, so the collector is cancelled when the owner is destroyed;
    // the fragment passes viewLifecycleOwner.
    owner.lifecycleScope.launch(EmptyCoroutineContext) {
        lifecycleFlow.collect { action(it) }
    }
}
