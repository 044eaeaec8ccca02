/*
 * Weight input field whose value comes from the sign-up state through getValue and is shown in lb
 * or kg by the state's unit system. Shown text and range checks both round to one decimal, against
 * bounds from getRange cut to whole numbers. normalizeInput trims typed text to the width of the
 * upper bound plus at most one decimal, and updateText lets only metric input take a dot.
 */
package app.input

import android.content.Context
import android.text.InputType
import android.widget.EditText
import app.units.model.LinkSource
import units.UnitSystem
import app.profile.UnitsState
import app.provider.UnitsProvider
import app.util.roundToScale
import java.math.RoundingMode
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

abstract class RangeUnitInputField(
    context: Context,
    userViewModel: SignUpViewModel,
    private val unitsProvider: UnitsProvider
) : UnitInputField(context, userViewModel) {

    override fun getUnitLabels(): UnitsState = UnitsState(
        imperial = unitsProvider.lbUnitName,
        metric = unitsProvider.kgUnitName
    )

    /**
     * Reads this field's value from the given state; null means nothing entered, which makes
     * hasValue and isInRange both false.
     */
    abstract fun getValue(user: LinkSource): Double?

    // Shown as BaseInputField shows a weight: one decimal (HALF_DOWN), a whole value without it.
    override fun getValueText(): CharSequence? {
        val value = getValue(userViewModel.currentState)?.roundToScale(1, RoundingMode.HALF_DOWN) ?: return null
        // A whole result drops its decimal: 72.0 shows as "72", while 72.5 stays "72.5".
        return formatUnit(if (value % 1.0 == 0.0) value.toInt().toString() else value.toString())
    }

    override fun hasValue(): Boolean {
        return getValue(userViewModel.currentState) != null
    }

    override fun formatValue(): String? {
        val range = getRange()
        // Bounds are cut to whole numbers for the label, so 30.5 to 300 reads as 30 and 300; null
        // when no label resource was set.
        return getLabelText(range.first.toInt().toString(), range.second.toInt().toString())
    }

    override fun formatUnit(text: String): CharSequence {
        return spanUnit(
            text,
            when (userViewModel.currentState.units) {
                UnitSystem.IMPERIAL -> unitsProvider.lbUnitName
                UnitSystem.METRIC -> unitsProvider.kgUnitName
            }
        )
    }

    override fun isInRange(user: LinkSource): Boolean {
        val doubleValue = getValue(user)
        val range = getRange()
        val min = range.first.toInt()
        val max = range.second.toInt()
        if (doubleValue != null) {
            // Rounds HALF_UP here, unlike getValueText; with bounds 30 to 300, 29.96 rounds to
            // 30.0 and passes, as both bounds are inclusive.
            val roundedValue = doubleValue.roundToScale(1, RoundingMode.HALF_UP)
            if (min <= roundedValue && roundedValue <= max) return true
        }
        return false
    }

    override fun updateText(
        editText: EditText,
        units: UnitSystem
    ) {
        // The base call rewrites the text first with the watcher detached; the input type set
        // after it replaces the plain number type from bind.
        super.updateText(editText, units)
        editText.inputType = when (units) {
            UnitSystem.METRIC -> InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            UnitSystem.IMPERIAL -> InputType.TYPE_CLASS_NUMBER
        }
    }

    override fun normalizeInput(text: String): String {
        // Only digits and dots directly behind a digit survive, so any character after a dot is a
        // digit.
        val targetNumber = filterNumeric(text)

        // Clears all-zero whole input such as "0" or "00"; "0.5" does not parse as Int and goes
        // on.
        if (targetNumber.toIntOrNull() == 0) return ""

        // Digits in the upper bound, e.g. 300 gives 3; the whole part is cut to this length.
        val maxNumberLength: Int = getRange().second.toInt().toString().length
        var targetIntegerEnd: Int? = targetNumber.indexOf('.').takeIf { it != -1 }
        // End of the kept whole part: the first dot or the text end, capped at maxNumberLength.
        val fractionalPlacesEnd: Int = minOf(maxNumberLength, targetIntegerEnd ?: targetNumber.length)
        val adjustedInput: String = when {
            // No dot: "12345" with max 300 becomes "123".
            targetIntegerEnd == null -> targetNumber.substring(
                startIndex = 0,
                endIndex = fractionalPlacesEnd
            )

            targetIntegerEnd == 0 -> ""

            else -> {
                // From here targetIntegerEnd points just past the dot; separator is the dot plus
                // the one digit after it, or the dot alone when it ends the text.
                targetIntegerEnd += 1
                val separator: String = targetNumber.substring(
                    startIndex = targetIntegerEnd - 1,
                    endIndex = when (targetIntegerEnd) {
                        targetNumber.length -> targetIntegerEnd
                        else -> targetIntegerEnd + 1
                    }
                )

                // With max 300: "72.56" gives "72.5", "1234.5" gives "123.5", "72." stays "72.",
                // and "7.5.3" gives "7.5".
                targetNumber.substring(
                    startIndex = 0,
                    endIndex = fractionalPlacesEnd
                ).plus(separator)
            }
        }

        return adjustedInput
    }
}
