/*
 * Backs the age field of the sign-up flow. The shown value and hasValue read the age from the view
 * model's current state, and the label shows the fixed 16 to 100 bounds. Typed text is cut to
 * three characters, and applyValue writes the entry back as a birthday rather than as an age.
 */
package app.onboarding.measure

import android.content.Context
import app.input.UnitInputField
import app.units.model.LinkSource
import app.profile.UnitsState
import app.provider.RangeProvider
import java.time.LocalDate
import kotlin.math.min
import kotlin.text.toIntOrNull
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

class BirthYearInput(
    context: Context,
    userViewModel: SignUpViewModel,
    private val range: RangeProvider
) : UnitInputField(context, userViewModel) {

    override fun getUnitLabels(): UnitsState? = null

    override fun getValueText(): CharSequence? {
        return userViewModel.currentState.age?.toString()
    }

    override fun hasValue(): Boolean {
        return userViewModel.currentState.age != null
    }

    override fun formatValue(): String? {
        val (min, max) = getRange()
        return getLabelText(min.toString(), max.toString())
    }

    override fun formatUnit(text: String): CharSequence {
        return text
    }

    /**
     * Fixed bounds whatever the unit system; the upper bound 100 also sets digitCount to 3.
     */
    override fun getRange(): Pair<Int, Int> {
        return Pair(16, 100)
    }

    override fun isInRange(user: LinkSource): Boolean {
        val (min, max) = getRange()
        val age = user.age
        // A missing age is out of range; both bounds are inclusive, so 16 and 100 pass.
        return age != null && age in min..max
    }

    override fun normalizeInput(text: String): String {
        // Keeps at most the first digitCount characters, so "1234" becomes "123" while "12" stays
        // as is.
        return text.substring(0, min(digitCount, text.length))
    }

    override fun applyValue(text: String) {
        // Empty text or text that is not a whole number gives null, which clears the birthday when
        // an age was set.
        val age = text.toIntOrNull()
        val user = userViewModel.currentState
        val oldAge = user.age
        // Skips the update when the parsed age equals the stored one; a null parse against a null
        // age also does nothing.
        if (age != oldAge) {
            // Only the age is entered, so the birthday is stored as January 1st of the derived year
            val date = if (age != null) LocalDate.of(LocalDate.now().year - age, 1, 1) else null
            userViewModel.setState(userViewModel.currentState.copy(birthday = date))
        }
    }

    // Input is limited to the number of digits of the upper bound
    private val digitCount: Int = getRange().second.toString().length
}
