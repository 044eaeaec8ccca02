package tech.torravel.fastingapp.ui.onboarding.zenleto.user_picker_field

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.fasting.model.MealBoundary
import onboarding.BaseOnboardingBindingFragment
import picker.ValuePickerAdapter
import app.flow2.OnboardingQuestion
import app.binding.UserTimePickerFieldBinding
import app.onboarding.timepicker.TimePickerBase
import timepicker.TimePickerBaseFactory

class UserTimePickerFieldFragment : BaseOnboardingBindingFragment<UserTimePickerFieldBinding>() {

    @Inject
    lateinit var timePickerFactory: TimePickerBaseFactory

    override val eventParams: Map<String, String>
        get() {
            // Converts a 12-hour picker value to 24-hour form for analytics, e.g. "7:30" PM
            // becomes "19:30" and "12:15" AM becomes "0:15". An empty amPm means the value is
            // already 24-hour.
            val time = when {
                viewModel.amPm.isEmpty() -> viewModel.time
                else -> {
                    // The % 12 maps 12 to 0, so "12:xx" AM gives 0 and "12:xx" PM gives 12. The
                    // hour is not zero-padded, while the minutes keep their original text.
                    val hour = viewModel.time.split(":").first().toInt() % 12
                    val minutes = viewModel.time.split(":")[1]
                    val timeHour = when {
                        viewModel.amPm == "PM" -> hour + 12
                        else -> hour
                    }
                    "$timeHour:$minutes"
                }
            }
            val screen = screenData?.screen
            // Screens other than the two meal questions produce a single entry with an empty key
            // and an empty value.
            return mapOf(
                when (screen) {
                    OnboardingQuestion.FIRST_MEAL -> "start_eating_time" to time
                    OnboardingQuestion.LAST_MEAL -> "last_meal_time" to time
                    else -> "" to ""
                }
            )
        }

    /**
     * Resolved on first access, from onViewCreated or eventParams. A missing ARG_TYPE throws
     * IllegalArgumentException there.
     */
    private val mealType: MealBoundary by lazy {
        val mealType = ordinalParam<MealBoundary>(argKey = ARG_TYPE)
        require(value = mealType != null) {
            "meal type == null"
        }
        mealType
    }

    /**
     * Created once per fragment instance from mealType, so it needs the argument to be present.
     */
    private val viewModel: TimePickerBase by lazy {
        timePickerFactory.create(mealType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtTitle.setText(
            when (mealType) {
                MealBoundary.FIRST_MEAL -> R.string.first_meal_title
                MealBoundary.LAST_MEAL -> R.string.last_meal_title
            }
        )
        val timePicker = binding.pickerTime
        val dayPartPicker = binding.pickerDayPart
        val timeAdapter = ValuePickerAdapter(emptyList())
        timePicker.setAdapter(timeAdapter)
        timeAdapter.setItems(viewModel.times, false)
        timeAdapter.setOnItemSelectedListener { viewModel.onTimeSelected(it) }
        // The device's 12/24-hour setting decides whether the day part picker is shown at all.
        val is24HourFormat = DateFormat.is24HourFormat(viewModel.context)
        val timeIndex = viewModel.timeIndex
        if (is24HourFormat) {
            dayPartPicker.visibility = View.GONE
            // Without a day part picker the second day part is offset by 24 positions
            timePicker.setSelectedPosition(if (viewModel.dayPartIndex == 1) timeIndex + 24 else timeIndex, true)
        } else {
            dayPartPicker.visibility = View.VISIBLE
            val dayPartAdapter = ValuePickerAdapter(emptyList())
            dayPartPicker.setAdapter(dayPartAdapter)
            dayPartAdapter.setItems(viewModel.dayParts, false)
            dayPartAdapter.setOnItemSelectedListener { viewModel.onDayPartSelected(it) }
            timePicker.setSelectedPosition(timeIndex, true)
            dayPartPicker.setSelectedPosition(viewModel.dayPartIndex, true)
        }

        val lifecycleOwner = viewLifecycleOwner
        val loadingFlow = signUpViewModel.loadingState.flowWithLifecycle(
            lifecycle = lifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
        )
        // Collecting in the view lifecycle scope ends when the view is destroyed, so binding is
        // never touched afterwards. Below STARTED, collection pauses.
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            loadingFlow.collect { isLoading ->
                binding.btnContinue.isEnabled = !isLoading
            }
        }

        with(binding.btnContinue) {
            setOnClickListener {
                // Tracking before moving on makes eventParams report the time currently selected.
                trackScreenView()
                requireStateController().onNextClick()
            }
        }
    }

    /**
     * Calls the generated static inflate. With a parent, attachToRoot is false so the view is not
     * attached here.
     */
    override fun createBinding(parent: ViewGroup?): UserTimePickerFieldBinding =
        if (parent == null) {
            UserTimePickerFieldBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as UserTimePickerFieldBinding
        } else {
            UserTimePickerFieldBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, parent, false) as UserTimePickerFieldBinding
        }

}
