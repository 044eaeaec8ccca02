package app.user2

import app.mapper.Mapper
import app.meal3.MutableUser
import app.meal3.User

/**
 * The stored user as the editable user the personal screen works on (GetUserInteractor's mapper):
 * the profile fields both models hold.
 */
class MutableUserMapper : Mapper<User, MutableUser> {
    override fun map(from: User): MutableUser = MutableUser(
        units = from.units,
        height = from.height,
        weight = from.weight,
        targetWeight = from.targetWeight,
        birthday = from.birthday,
        gender = from.gender,
        goal = from.goal,
        activityLevel = from.activityLevel,
        name = from.name,
        email = from.email,
        consentMarketing = from.consentMarketing,
        startWeight = from.startWeight,
        stepsGoal = from.stepsGoal,
        hydrationGoalMl = from.hydrationGoalMl,
        guidesPurchased = from.guidesPurchased,
        fastingLevel = from.fastingLevel,
        appsflyerId = from.appsflyerId,
    )
}
