package app.units.model

import app.fasting.model.Gender
import units.UnitSystem
import java.time.LocalDate

/**
 * The body measures a user profile holds, read by the input fields and the target weight screens.
 */
interface LinkSource {
    val units: UnitSystem
    val height: Double?
    val weight: Double?
    val targetWeight: Double?
    val birthday: LocalDate?
    val gender: Gender?
    val age: Int?
}
