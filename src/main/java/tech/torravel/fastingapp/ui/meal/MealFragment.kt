/*
 * Hosts the meal logging screen and turns outside signals into view model events: back presses,
 * date-picker results and dialog button results each become an event, and the screen's effects go
 * to an effect handler bound to this fragment. Dialog results arrive through fragment result
 * listeners registered on every resume. When the view is created, the fragment also binds the
 * fasting service and collects its event stream only while the view is at least STARTED.
 */
package tech.torravel.fastingapp.ui.meal

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.launch
import service.connector.ServiceConnector
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import app.dialog.DialogArguments
import app.ui.events.OnBackClicked
import app.ui.events.OnEditTimeSelected
import app.ui.events.OnFastingBreak
import app.ui.events.OnScreenLoad
import app.meal2.InjectedMealFragmentBase
import app.theme.StoryTheme
import app.state4.CollectEffects
import app.ui.effects.EffectFunction

@AndroidEntryPoint
class MealFragment : InjectedMealFragmentBase() {

    private val viewModel by viewModels<MealViewModel>()

    /**
     * Lazy because the activity is only reachable once the fragment is attached.
     */
    private val backPressedDispatcher: OnBackPressedDispatcher by lazy {
        requireActivity().onBackPressedDispatcher
    }

    /** The fasting service, bound while the screen lives (a meal the user lets end the fast ends it there). */
    val serviceConnector: ServiceConnector by lazy {
        ServiceConnector(QuasaBex::class, { this }, requireContext())
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            MealScreen(viewModel = viewModel)
        }
        viewModel.CollectEffects { EffectFunction(28, this@MealFragment)(it, null) }
        // Keyed on Unit, so the screen-load event is sent once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.sendEvent(OnScreenLoad.INSTANCE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume; a new listener for the same key replaces the previous one.
        setFragmentResultListener("key_picker_date") { _, bundle ->
            viewModel.sendEvent(OnEditTimeSelected(FuelTimePickerDialog.handleFragmentResult(bundle)))
        }
        setFragmentResultListener("key_click_right_btn_dialog") { _, bundle ->
            handleFragmentResult(bundle, true)
        }
        setFragmentResultListener("key_click_left_btn_dialog") { _, bundle ->
            handleFragmentResult(bundle, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the date-picker key is cleared; results for the two dialog-button keys are kept.
        clearFragmentResult("key_picker_date")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback goes away with the view instead of piling up
        // when the view is recreated.
        backPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.sendEvent(OnBackClicked.INSTANCE)
        }
        // A fast the service saves (the one the meal ended) opens its completion, while the view is at least STARTED.
        serviceConnector.connect { _, service ->
            val events = (service as QuasaBex).eventSource.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            // Launched in the view's lifecycle scope, so collection stops when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { events.collect(ViewStateCollector(22, this@MealFragment)) }
        }
    }

    private fun handleFragmentResult(bundle: Bundle, isSubmit: Boolean) {
        // Android 13 and later use the typed getSerializable overload; older versions fall back to
        // the deprecated call plus a cast.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(
                "key_type",
                DialogArguments::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            (bundle.getSerializable("key_type") as DialogArguments?)
        }

        // A result without a key_type value throws here instead of being ignored.
        type ?: throw NullPointerException("${DialogArguments::class.java.name} is null")

        // Only the break-fasting confirmation is forwarded, with the right button meaning approved
        // and the left meaning declined; results from other dialogs, such as the past-fast
        // warning, send no event.
        if (type == DialogArguments.MEAL_BREAK_FASTING_CONFIRMATION) {
            viewModel.sendEvent(OnFastingBreak(isSubmit))
        }
    }

}
