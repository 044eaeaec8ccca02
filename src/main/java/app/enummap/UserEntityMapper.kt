/*
 * Maps the network user model into the stored user entity field by field, in constructor order.
 */
package app.enummap

import app.entity.UserEntity
import app.mapper.Mapper
import app.sync4.DateFormats
import java.time.LocalDate
import tech.torravel.fastingapp.data.network.model.UserApiModel

class UserEntityMapper : Mapper<UserApiModel, UserEntity> {

    override fun map(from: UserApiModel): UserEntity {
      val model = from
      // createdAd is parsed with DateFormats.dateTimeFormat into a LocalDate, so a value in
      // another format throws; the last two arguments are always null and false.
      return UserEntity(model.id, model.name, model.email, model.gender, model.diet, model.age, model.units, model.height, model.startWeight, model.targetWeight, model.weight, model.goal, model.stepsGoal, model.activityLevel, model.fitnessLevel, model.isPaid, model.validationStatus, LocalDate.parse(model.createdAd, DateFormats.dateTimeFormat), model.hydrationGoalMl, model.hasPassword, model.consentMarketing, model.platform, model.paymentPlatform, model.isDonationMainScreenEnabled, model.isDonationUserProfileEnabled, model.guidesPurchased, model.fastingFamiliarity, model.fastingLevel, model.allergies, model.marketingBranchName, null, false)
    }
}
