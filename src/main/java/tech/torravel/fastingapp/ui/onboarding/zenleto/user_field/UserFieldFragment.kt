package tech.torravel.fastingapp.ui.onboarding.zenleto.user_field

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ObUserFieldBinding
import app.input.UnitInputField
import app.onboarding.input.InputFieldDependencies
import app.ui.userfield.UserFieldCollector
import app.ui.userfield.UserFieldEditorActionListener
import app.ui.userfield.UserFieldHiltBase
import app.ui.userfield.UserFieldSupplier
import app.ui.userfield.UserFieldTabListener
import app.ui.userfield.collectUserFieldSuspend
import app.util2.UiHelpers.Companion.requestFocusAndShowKeyboard
import com.google.android.material.tabs.TabLayout
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import tech.torravel.fitapps_userfields.model.UserFieldType
import ui.listeners.ClickDispatcher

/**
 * The onboarding step that asks for one value of the user (the user_field destinations, and their _a forms
 * whose own screen is declared nowhere: age,
 * height, weight, target weight), written from its pieces in app.ui.userfield: the step's field type
 * and input come from UserFieldSupplier, the input (app.input.UnitInputField) writes the typed value
 * in the user's units into the sign-up state, UserFieldCollector sets the continue button, the range
 * error and the unit tabs (whose UserFieldTabListener converts the values), and continue (the
 * base's) moves the flow on.
 */
class UserFieldFragment : UserFieldHiltBase<ObUserFieldBinding>() {

    @Inject
    lateinit var factory: InputFieldDependencies

    /** The step's field, from its screen (UserFieldSupplier index 1); any other screen throws. */
    val fieldType: Lazy<Any> = lazy { UserFieldSupplier(this, 1).invoke() }

    /** The input for fieldType (UserFieldSupplier index 0), made once per fragment. */
    val inputField: UnitInputField by lazy { UserFieldSupplier(this, 0).invoke() as UnitInputField }

    /** Converts the values when another unit tab is picked (UserFieldTabListener kind 0). */
    val valueObserver: TabLayout.OnTabSelectedListener = UserFieldTabListener(this, 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtTitle.setText(
            when (fieldType.value as UserFieldType) {
                UserFieldType.WEIGHT -> R.string.user_field_weight_title
                UserFieldType.TARGET_WEIGHT -> R.string.user_field_target_weight_title
                UserFieldType.HEIGHT -> R.string.user_field_height_title
                UserFieldType.AGE -> R.string.user_field_age_title
            }
        )
        inputField.setLabelResId(R.string.user_field_range_error)
        val lifecycleOwner = viewLifecycleOwner
        // The unit tabs are set up once, from the state the step opens with (UserFieldCollector's
        // last branch), before the input writes the value into the field.
        lifecycleOwner.lifecycleScope.launch {
            UserFieldCollector(this@UserFieldFragment, 2).emit(signUpViewModel.currentState)
        }
        inputField.bind(lifecycleOwner, binding.editCurrentValue)
        // A tap on the value opens the keyboard (ClickDispatcher kind 21).
        binding.foregroundCurrentValue.setOnClickListener(ClickDispatcher(21, this))
        // The keyboard's done continues while the value is valid (UserFieldEditorActionListener kind 0).
        binding.editCurrentValue.setOnEditorActionListener(UserFieldEditorActionListener(this, 0))

        val validFlow = inputField.observeUserValue()
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        lifecycleOwner.lifecycleScope.launch {
            collectUserFieldSuspend(validFlow, true, this@UserFieldFragment)
        }
        val errorFlow = inputField.observeLabel()
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        lifecycleOwner.lifecycleScope.launch {
            errorFlow.collect(UserFieldCollector(this@UserFieldFragment, 1))
        }
    }

    fun showKeyboard(editText: EditText) {
        requestFocusAndShowKeyboard(editText)
    }

    override fun createBinding(parent: ViewGroup?): ObUserFieldBinding =
        if (parent == null) {
            ObUserFieldBinding.inflate(layoutInflater)
        } else {
            ObUserFieldBinding.inflate(layoutInflater, parent, false)
        }
}
