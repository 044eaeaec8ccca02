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
import timepicker.TimePickerLambda
import timepicker.UserTimePickerFieldHiltBase
import picker.FormState
import app.flow2.OnboardingQuestion
import app.binding.UserTimePickerFieldBinding
import app.onboarding.timepicker.TimePickerBase
import app.onboarding.timepicker.ContextHolder
import app.onboarding.timepicker.TimeTextSetter

class UserTimePickerFieldFragment : UserTimePickerFieldHiltBase<UserTimePickerFieldBinding>() {

    @Inject
    lateinit var timePickerFactory: ContextHolder

    override fun getAnalyticsProperties(): Map<String, Any?> {
            // Converts a 12-hour picker value to 24-hour form for analytics, e.g. "7:30" PM
            // becomes "19:30" and "12:15" AM becomes "0:15". An empty day part means the value is
            // already 24-hour.
            val time = when {
                timeField.dayPart.isEmpty() -> timeField.time
                else -> {
                    // The % 12 maps 12 to 0, so "12:xx" AM gives 0 and "12:xx" PM gives 12. The
                    // hour is not zero-padded, while the minutes keep their original text.
                    val hour = timeField.time.split(":").first().toInt() % 12
                    val minutes = timeField.time.split(":")[1]
                    val timeHour = when {
                        timeField.dayPart == "PM" -> hour + 12
                        else -> hour
                    }
                    "$timeHour:$minutes"
                }
            }
            val screen = getScreenData()?.screen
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
     * Resolved on first access, from onViewCreated or the analytics properties: the meal of the
     * step's screen (TimePickerLambda mode 1); any other screen throws.
     */
    val mealType: MealBoundary by lazy {
        TimePickerLambda(this, 1).invoke() as MealBoundary
    }

    /**
     * Created once per fragment instance for mealType (TimePickerLambda mode 0).
     */
    val timeField: TimePickerBase by lazy {
        TimePickerLambda(this, 0).invoke() as TimePickerBase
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
        val timeAdapter = FormState(emptyList())
        timePicker.adapter = timeAdapter
        // The listener is set first, so the time first shown is reported as the picked one.
        timeAdapter.listener = TimeTextSetter(timeField, 0)
        timeAdapter.setItems(timeField.timeOptions.value, true)
        // The device's 12/24-hour setting decides whether the day part picker is shown at all.
        val is24HourFormat = DateFormat.is24HourFormat(timeField.context)
        if (is24HourFormat) {
            dayPartPicker.visibility = View.GONE
        } else {
            dayPartPicker.visibility = View.VISIBLE
            val dayPartAdapter = FormState(emptyList())
            dayPartPicker.adapter = dayPartAdapter
            dayPartAdapter.listener = TimeTextSetter(timeField, 1)
            dayPartAdapter.setItems(timeField.dayPartOptions, true)
        }

        val lifecycleOwner = viewLifecycleOwner
        val loadingFlow = signUpViewModel.state.flowWithLifecycle(
            lifecycle = lifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
        )
        // Collecting in the view lifecycle scope ends when the view is destroyed, so binding is
        // never touched afterwards. Below STARTED, collection pauses. Each sign-up state shows its
        // stored time on the pickers (UiEventHandler kind 11).
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            loadingFlow.collect {
                timeField.bindPickers(binding.pickerTime, binding.pickerDayPart)
            }
        }

        with(binding.btnContinue) {
            setOnClickListener {
                // Tracking before moving on makes the analytics properties report the time currently selected.
                trackScreenView()
                timeField.saveTime()
                viewModel.openNextScreen()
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
