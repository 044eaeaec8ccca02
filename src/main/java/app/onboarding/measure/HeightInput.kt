/*
 * Backs the height field of the sign-up flow in whichever unit system the view model's current
 * state holds. Height is stored as one number: centimetres under metric, total inches under
 * imperial. Under imperial, applyValue builds that number from a "feet inches" string that
 * normalizeInput shapes out of raw digits. formatUnit and getValueText render values with spanned
 * unit labels. getRange and isInRange switch bounds with the unit system, so the range changes
 * whenever the units in state change.
 */
package app.onboarding.measure

import android.content.Context
import android.text.SpannableStringBuilder
import app.input.UnitInputField
import app.units.model.LinkSource
import units.UnitSystem
import app.profile.UnitsState
import app.provider.RangeProvider
import app.provider.UnitsProvider
import app.update.UnitLabelProvider as ContextUnitsProvider
import app.util2.UiHelpers.Companion.toYearMonth
import fasteasy.dailyburn.fastingtracker.R
import kotlin.math.floor
import kotlin.math.min
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

class HeightInput(
    context: Context, userViewModel: SignUpViewModel, private val unitsProvider: UnitsProvider,
    private val rangeProvider: RangeProvider
) : UnitInputField(context, userViewModel) {

    /**
     * Built once at construction. This cast, like the other casts here, requires unitsProvider to
     * be a ContextUnitsProvider and throws ClassCastException otherwise.
     */
    private val unitLabels: UnitsState = UnitsState(
        (unitsProvider as ContextUnitsProvider).context.getString(R.string.units_imperial_inch),
        (unitsProvider as ContextUnitsProvider).context.getString(R.string.units_metric_cm)
    )

    override fun getUnitLabels(): UnitsState {
        return unitLabels
    }

    override fun getValueText(): CharSequence? {
        val user = userViewModel.currentState
        val height = user.height ?: return null
        return when (user.units) {
            UnitSystem.IMPERIAL -> {
                // The stored inches are truncated and split by toYearMonth into feet and inches; a
                // second part of 0 is dropped, so only the feet are shown.
                val (feet1, inches1) = height.toInt().toYearMonth()
                buildImperialText(feet1, if (inches1 > 0) inches1 else null)
            }

            UnitSystem.METRIC -> {
                // Metric text drops any fraction, so 170.6 shows as 170.
                spanUnit(height.toInt().toString(), unitLabels.metric)
            }
        }
    }

    override fun hasValue(): Boolean {
        return userViewModel.currentState.height != null
    }

    override fun formatValue(): String? {
        val (min, max) = getRange()
        return when (userViewModel.currentState.units) {
            // Imperial bounds are shown as foot and inch marks through formatFeetInches rather
            // than as raw inch counts.
            UnitSystem.IMPERIAL -> getLabelText(formatFeetInches(min), formatFeetInches(max))
            UnitSystem.METRIC -> getLabelText(min.toString(), max.toString())
        }
    }

    override fun formatUnit(text: String): CharSequence {
        return when (userViewModel.currentState.units) {
            UnitSystem.IMPERIAL -> {
                // Non-numeric pieces become null, so "5" renders only feet and "5 11" renders feet
                // and inches.
                val parts = text.split(' ').map { it.toIntOrNull() }
                buildImperialText(parts.getOrNull(0), parts.getOrNull(1))
            }
            UnitSystem.METRIC -> spanUnit(
                text,
                (unitsProvider as ContextUnitsProvider).context.getString(R.string.units_metric_cm)
            )
        }
    }

    override fun getRange(): Pair<Int, Int> {
        return when (userViewModel.currentState.units) {
            // Centimetre bounds converted to inches
            UnitSystem.IMPERIAL -> Pair(
                floor(40.0 * 0.393701f.toDouble()).toInt(),
                floor(250.0 * 0.393701f.toDouble()).toInt()
            )
            UnitSystem.METRIC -> Pair(40, 250)
        }
    }

    override fun isInRange(user: LinkSource): Boolean {
        val height = user.height
        val (min, max) = getRange()
        // The stored value is floored before the inclusive check, so 250.7 counts as 250 and
        // passes.
        return height != null && floor(height).toInt() in min..max
    }

    override fun normalizeInput(text: String): String {
        val normalized = filterNumeric(text).let {
            val normalizeStart = it.toIntOrNull()
            // Text parsing to zero, such as "0" or "00", clears the field; empty or unparseable
            // text gives null here and goes on to the unit branches.
            if (normalizeStart == 0) {
                ""
            } else {
                when (userViewModel.currentState.units) {
                    // First digit is feet, the rest inches (only 10 and 11 may take two digits)
                    UnitSystem.IMPERIAL ->
                        if (it.length > 1) {
                            val feet = it.substring(0, 1)
                            var inches = it.substring(1, it.length)
                            // Two inch digits survive only for 10 or 11: "511" becomes "5 11",
                            // "512" becomes "5 1", and "5105" becomes "5 10".
                            if (inches.count() >= 2) {
                                inches = if (!(inches.startsWith("10") || inches.startsWith("11"))) {
                                    inches.substring(0, 1)
                                } else {
                                    inches.substring(0, 2)
                                }
                            }
                            "$feet $inches"
                        } else {
                            // A single digit is kept bare, so feet can be typed before any inches.
                            it
                        }
                    // Metric input is cut to the length of the upper bound, which is three
                    // characters for 250.
                    UnitSystem.METRIC -> it.substring(0, min(getRange().second.toString().length, it.length))
                }
            }
        }
        return normalized
    }

    override fun applyValue(text: String) {
        val user = userViewModel.currentState
        val value = when (user.units) {
            UnitSystem.IMPERIAL -> {
                text.split(' ').map { it.toIntOrNull() }.let { parts ->
                    val feet = parts.getOrNull(0)
                    // "5 11" gives 5 × 12 + 11 = 71.0 and "5" gives 60.0; text without a leading
                    // number gives null.
                    if (feet != null) (feet * 12 + (parts.getOrNull(1) ?: 0)).toDouble() else null
                }
            }
            UnitSystem.METRIC -> text.toDoubleOrNull()
        }
        val oldValue = user.height
        // Updates only when the whole-number part changes, so a stored 170.4 against a typed 170
        // is left alone. A null on one side counts as a change, while null on both sides does not.
        if (oldValue?.toInt() != value?.toInt() && value != oldValue) {
            userViewModel.setState(userViewModel.currentState.copy(height = value))
        }
    }

    fun buildImperialText(feet: Int?, inches: Int?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // A null feet value still appends the foot label after empty text.
        val feetText = feet?.toString() ?: ""
        val provider = unitsProvider as ContextUnitsProvider
        builder.append(spanUnit(feetText, provider.context.getString(R.string.units_imperial_foot)))
        if (inches != null) {
            val inchText = inches.toString()
            builder.append(' ').append(spanUnit(inchText, provider.context.getString(R.string.units_imperial_inch)))
        }
        return builder
    }

    companion object {
        fun formatFeetInches(value: Int): String {
            val (feet1, inches1) = value.toYearMonth()
            // Inches are always printed, so a zero second part still appears as 0".
            return "$feet1'$inches1\""
        }
    }
}
