/*
 * Formats, validates and binds a numeric onboarding value held on the view model's current user,
 * with subclasses supplying extractValue, getRange and onTextEntered. For display, extractValue
 * feeds formatValue's one-decimal rounding and then formatWithUnit and appendUnit, and updateText
 * writes the result into an EditText with textWatcher detached. observeUser and observeValue build
 * validation flows from userFlow on Dispatchers.Default. The mutable textSize, hintResId and
 * textWatcher fields are read at call time, so changes to them apply from the next format or
 * validation.
 */
package app.onboarding.input

import android.content.Context
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.actions.SwitchingLambda
import app.fields.InputField
import app.fragment.SavePortionsContinuation
import app.insights4.InsightsStepCollector
import app.meal3.MutableUser
import app.onboarding.flow.BaseViewModel
import app.units.model.LinkSource
import app.units.model.UnitsState
import app.units.provider.UnitsProvider
import app.util.fractionalDigits
import app.util.roundToScale
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import fasteasy.dailyburn.fastingtracker.R
import java.math.RoundingMode
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

abstract class BaseInputField(
    val context: Context,
    viewModel: SignUpViewModel,
    val unitsProvider: UnitsProvider
) : InputField {

    val viewModel: BaseViewModel = viewModel

    /**
     * Pixel size given to AbsoluteSizeSpan for the unit suffix in appendUnit; null leaves the
     * suffix at the EditText's own size.
     */
    @JvmField
    var textSize: Int? = null

    override val unitHelper: UnitsState

    /**
     * InputValidationCollector reads this as a format string with the range minimum and maximum as
     * arguments; null means an out-of-range value produces no error text.
     */
    @JvmField
    var hintResId: Int? = null

    @JvmField
    var textWatcher: TextWatcher? = null

    init {
        unitHelper = UnitsState(unitsProvider.getLbUnitName(), unitsProvider.getKgUnitName())
    }

    override fun setTextSize(sp: Int?) {
        textSize = sp
    }

    override fun setHintResId(resId: Int?) {
        hintResId = resId
    }

    /**
     * Example: 72.04 rounds HALF_DOWN to 72.0 and is printed through toInt as "72", while 72.26
     * becomes 72.3 and keeps its decimal. A missing value gives null, not text.
     */
    override fun formatValue(): CharSequence? {
        val value = extractValue(getUser())
        if (value != null) {
            val rounded = value.roundToScale(1, RoundingMode.HALF_DOWN)
            val displayValue = if (rounded.fractionalDigits(1) == 0) {
                rounded.toInt().toString()
            } else {
                rounded.toString()
            }
            return formatWithUnit(displayValue)
        }
        return null
    }

    override fun hasValue(): Boolean {
        return extractValue(getUser()) != null
    }

    /**
     * Built on observeUser, drops repeats judged equal by ValueEquality.DEFAULT, then wraps with
     * kind 0. InputValidationCollector branches on the same numbers: 1 checks a user against
     * getRange, and 0 turns that Boolean into error text.
     */
    override fun observeValue(): Flow<*> {
        val distinctFlow = observeUser().distinctUntilChanged(ValueEquality.DEFAULT)
        return InputValidationFlow(distinctFlow, this, 0).flowOn(Dispatchers.Default)
    }

    override fun observeUser(): Flow<*> {
        val userFlow = viewModel.userFlow().filterNotNull()
        return InputValidationFlow(userFlow, this, 1).flowOn(Dispatchers.Default)
    }

    /**
     * Collection runs in the owner's lifecycleScope, so it stops when that scope is cancelled.
     * Because of conflate, a slow collector gets the latest user emission rather than a queue of
     * them.
     */
    override fun bind(lifecycleOwner: SavePortionsContinuation, editText: EditText) {
        editText.inputType = 2

        lifecycleOwner.initialize()
        val lifecycle = lifecycleOwner.lifecycleRegistry
        lifecycle.addObserver(TextWatcherLifecycleObserver(this, editText, lifecycle, 0))
        val userFlow = viewModel.userFlow()
        val filteredFlow =
            (InsightsStepCollector(userFlow, 8).conflate()).flowOn(Dispatchers.Default)
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            filteredFlow.collect(SwitchingLambda(this@BaseInputField, 9, editText))
        }
    }

    /**
     * usesStone is tested first and gives the provider's kg name, usesPounds gives the lb name,
     * and any other user gets the units_st string.
     */
    fun formatWithUnit(value: String): CharSequence {
        val vm = viewModel
        return when {
            vm.currentUser().usesStone() -> appendUnit(value, unitsProvider.getKgUnitName())
            vm.currentUser().usesPounds() -> appendUnit(value, unitsProvider.getLbUnitName())
            else -> appendUnit(value, context.getString(R.string.units_st))
        }
    }

    /**
     * With a null unit, the plain value is returned. Example: "72" with "kg" gives "72 kg", and
     * when textSize is set the span covers indices 3 to 5, so only the unit is resized.
     */
    fun appendUnit(value: String, unit: String?): CharSequence {
        var result: CharSequence = value
        val size: Int? = textSize
        if (unit != null) {
            val ssb = SpannableString("$value $unit")
            if (size != null) {
                val px = size.toInt()
                val start = ssb.indexOf(unit)
                ssb.setSpan(AbsoluteSizeSpan(px, false), start, start + unit.length, 33)
            }
            result = ssb
        }
        return result
    }

    abstract fun extractValue(user: LinkSource): Double?

    abstract fun getRange(): Pair<Int, Int>

    fun getUser(): MutableUser {
        return viewModel.currentUser()
    }

    /**
     * The watcher is removed before setText so it does not see this programmatic change, and
     * re-added after the cursor is placed.
     */
    fun updateText(editText: EditText) {
        val watcher = textWatcher
        if (watcher != null) {
            editText.removeTextChangedListener(watcher)
        }
        editText.setText(formatValue())
        placeCursor(editText)
        val watcher2 = textWatcher
        if (watcher2 != null) {
            editText.addTextChangedListener(watcher2)
        }
        val vm = viewModel
        if (!vm.currentUser().usesStone() &&
                !vm.currentUser().usesPounds()) {
        }
        editText.inputType = 8194
    }

    abstract fun onTextEntered(text: String)

    companion object {
        // Moves the cursor behind the last digit, or behind a dot that directly follows a digit.
        @JvmStatic
        fun placeCursor(editText: EditText) {
            val text = editText.text
            var cursorPos: Int? = null
            var afterDecimal = false
            // Example: "72.5 kg" ends with cursorPos 3 and selection 4, after the 5. "72. kg"
            // stops at the dot, index 2, giving selection 3. Text with no digits leaves the
            // selection alone.
            for (i in 0 until text.length) {
                val ch = text[i]
                when {
                    ch.isDigit() -> {
                        cursorPos = i
                        afterDecimal = true
                    }
                    ch == '.' && afterDecimal -> {
                        cursorPos = i
                        afterDecimal = false
                    }
                    else -> {
                        afterDecimal = false
                    }
                }
            }
            if (cursorPos != null) {
                editText.setSelection(cursorPos + 1)
            }
        }
    }
}
