/*
 * Converts stored user rows into User domain objects, turning API key strings back into enums and
 * the stored age into a birthday. map and toUserProfile give the same result, while fromEntity
 * adds a null guard and a paid-status override.
 */
package app.enummap

import app.entity.UserEntity
import app.fasting.model.ActivityLevel
import app.fasting.model.ExperienceLevel
import app.fasting.model.Gender
import app.fasting.model.WeightGoal
import app.meal3.User
import app.meal3.UserFlowType
import app.pedometer.util.today
import app.mapper.Mapper
import units.UnitSystem

class UserMapper : Mapper<UserEntity, User> {

    override fun mapList(list: List<UserEntity>): List<User> = super.mapList(list)

    override fun map(from: UserEntity): User = toUserProfile(from)

    /**
     * Returns null for a null entity; otherwise the isPaid argument replaces the value taken from
     * the entity.
     */
    fun fromEntity(from: UserEntity?, isPaid: Boolean): User? = from?.let { toUserProfile(it).copy(isPaid = isPaid) }

    /**
     * guidesPurchased is always false here. Two arguments are passed by position, so
     * reordering the parameters of User changes which fields receive null and false.
     */
    fun toUserProfile(from: UserEntity): User {
        // An unknown gender key falls back to FEMALE, but an unmatched goal or activity level
        // becomes null. A null fastingLevel or paymentPlatform is turned into an empty string
        // before matching, so it only matches an enum whose key is empty. The birthday is today
        // minus the age in whole years: age 30 gives today's day and month thirty years back, not
        // the real birth date.
        return User(
            gender = Gender.values().find { it.apiKey == from.gender } ?: Gender.FEMALE,
            units = UnitSystem.fromKey(from.units),
            height = from.height,
            birthday = today().minusYears(from.age.toLong()),
            targetWeight = from.targetWeight,
            weight = from.weight,
            id = from.id,
            name = from.name,
            consentMarketing = from.consentMarketing,
            fastingFamiliarity = from.fastingFamiliarity,
            email = from.email,
            diet = from.diet,
            startWeight = from.startWeight,
            goal = WeightGoal.values().find { it.apiKey == from.goal },
            stepsGoal = from.stepsGoal,
            isPaid = from.isPaid,
            activityLevel = ActivityLevel.values().find { it.apiKey == from.activityLevel },
            fastingLevel = ExperienceLevel.values().find { it.key == (from.fastingLevel ?: "") },
            hydrationGoalMl = from.hydrationGoalMl,
            hasPassword = from.hasPassword,
            platform = from.platform,
            paymentPlatform = UserFlowType.values().find { it.key == (from.paymentPlatform ?: "") },
            isDonationMainScreenEnabled = from.isDonationMainScreenEnabled,
            isDonationUserProfileEnabled = from.isDonationUserProfileEnabled,
            guidesPurchased = false,
            createdAt = from.createdAt,
            allergies = from.allergies,
            null,
            marketingBranchName = from.marketingBranchName,
            productName = from.skuProductName,
            false
        )
    }
}
