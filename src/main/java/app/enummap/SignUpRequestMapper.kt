/*
 * Builds the sign-up request from the user being edited, converting enum-like fields to their API
 * keys and adding the A/B control value stored in preferences. map and toSignUpRequest give the
 * same result; SignUpUseCase calls toSignUpRequest directly.
 */
package app.enummap

import app.meal3.MutableUser
import app.prefs2.CaloriesPreferences
import common.getAge
import app.mapper.Mapper
import tech.torravel.fastingapp.data.network.request.SignUpRequest

class SignUpRequestMapper(
    private val prefsManager: CaloriesPreferences,
) : Mapper<MutableUser, SignUpRequest> {

    override fun mapList(list: List<MutableUser>): List<SignUpRequest> {
        return super.mapList(list)
    }

    override fun map(from: MutableUser): SignUpRequest {
        return toSignUpRequest(from)
    }

    /**
     * Unset choices such as gender, goal, activity level, diet and fasting become null keys with
     * no default put in their place, while units is always sent. The abControl preference is read
     * again for each request.
     */
    fun toSignUpRequest(from: MutableUser): SignUpRequest {
        val abControl = prefsManager.abControl.get()
        // Age is derived through getAge rather than copied from a single field.
        return SignUpRequest(
            gender = from.gender?.apiKey,
            units = from.units.key,
            activityLevel = from.activityLevel?.apiKey,
            height = from.height,
            goal = from.goal?.apiKey,
            weight = from.weight,
            age = from.getAge(),
            targetWeight = from.targetWeight,
            email = from.email,
            diet = from.dietType?.apiKey,
            consentMarketing = from.consentMarketing,
            fastingFamiliarity = from.fasting?.apiKey,
            // negative values are not sent
            abControl = abControl.takeIf { it >= 0 },
        )
    }
}
