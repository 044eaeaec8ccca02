/*
 * Converts single items or whole lists between model, entity and JSON classes for fasting, fasting
 * plans, daily hydration history, liquid types and portions. One instance is fixed to a single
 * conversion by the constructor's type value: 0 to 3 are fasting and plan conversions in both
 * directions, 4 to 7 are one-way hydration conversions, and any other value turns a portion with
 * units into a request. mapList simply applies map to each element, so both share the same rules
 * and failures.
 */
package app.mapper

import app.fasting.model.ExperienceLevel
import fasting.Fasting
import fasting.FastingPlan
import fasting.entity.FastingEntity
import fasting.entity.FastingPlanEntity
import hydration.entity.DailyHistoryEntity
import hydration.entity.LiquidTypeEntity
import hydration.entity.PortionEntity
import hydration.model.DailyHistory
import hydration.model.LiquidRequest
import hydration.model.LiquidType
import app.hydration.model.PortionWithUnits
import hydration2.ApiKeyPrefixLookup
import tech.torravel.fitapps_hydration.data.assets.model.LiquidTypeFromJson

/**
 * The type is read on every call rather than checked once, so an out-of-range value is accepted
 * and falls through to the portion-with-units branch.
 */
class LiquidMapper(val type: Int) : Mapper<Any, Any> {

	override fun mapList(list: List<Any>): List<Any> {
		// Preallocates a list of the input's size and keeps element order; an empty input gives an
		// empty list.
		return list.mapTo(ArrayList(list.size)) { map(it) }
	}

	// The conversion is chosen by [type]; the item is cast to the matching source class.
	override fun map(item: Any): Any {
		// An item whose class does not match the chosen branch fails its cast with a
		// ClassCastException, so callers must pair the type with the right input class.
		return when (type) {
			0 -> {
				item as Fasting
				// requireNotNull makes a Fasting without an id fail here with an
				// IllegalArgumentException instead of producing an entity.
				FastingEntity(
					id = requireNotNull(item.id),
					startFastingDate = item.startFastingDate,
					endFastingDate = item.endFastingDate,
					fastDuration = item.fastDurationMillis,
					fastingPlanId = item.fastingPlanId,
					emoji = item.emoji,
					isSynchronized = item.isSynchronized
				)
			}
			1 -> {
				item as FastingEntity
				Fasting(
					id = item.id,
					startFastingDate = item.startFastingDate,
					endFastingDate = item.endFastingDate,
					fastDurationMillis = item.fastDuration,
					fastingPlanId = item.fastingPlanId,
					emoji = item.emoji,
					isSynchronized = item.isSynchronized
				)
			}
			// The level is stored by its key, and branch 3 reads it back by the same key.
			2 -> {
				item as FastingPlan
				FastingPlanEntity(
					id = item.id,
					fastingWindow = item.fastingWindow,
					eatingWindow = item.eatingWindow,
					level = item.level.key,
					eatingStartTime = item.eatingStartTime,
					eatingEndTime = item.eatingEndTime,
					isSelected = item.isSelected
				)
			}
			// An unknown stored level key does not fail but maps to INTERMEDIATE; for example, a
			// key matching no ExperienceLevel entry comes back as that default.
			3 -> {
				item as FastingPlanEntity
				FastingPlan(
					id = item.id,
					fastingWindow = item.fastingWindow,
					eatingWindow = item.eatingWindow,
					level = ExperienceLevel.entries.firstOrNull { it.key == item.level }
						?: ExperienceLevel.INTERMEDIATE,
					eatingStartTime = item.eatingStartTime,
					eatingEndTime = item.eatingEndTime,
					isSelected = item.isSelected
				)
			}
			// Branches 4 to 7 and the else branch have no reverse direction in this mapper.
			4 -> (item as DailyHistory).toDailyHistoryEntity()
			5 -> (item as LiquidTypeFromJson).toLiquidTypeEntity()
			6 -> (item as LiquidTypeEntity).toLiquidType()
			7 -> (item as LiquidRequest).toPortionEntity()
			else -> (item as PortionWithUnits).toLiquidRequest()
		}
	}

	/**
	 * Every converted entry is written with isDeleted set to false, and both categories are stored
	 * by their apiKey.
	 */
	private fun DailyHistory.toDailyHistoryEntity(): DailyHistoryEntity {
		return DailyHistoryEntity(
			id = this.entryId,
			date = this.date,
			time = this.time,
			totalVolumeMilliliters = this.totalVolumeMl,
			totalVolumeOunces = this.totalVolumeOz,
			hydrationVolumeOunces = this.hydrationVolumeOz,
			hydrationVolumeMilliliters = this.hydrationVolumeMl,
			isDeleted = false,
			liquidCategoryId = this.liquidCategory.apiKey,
			liquidTypeCategoryId = this.liquidTypeCategory.apiKey,
			isSynchronized = this.isSynchronized
		)
	}

	/**
	 * The entity id is always written as 0, and the JSON familyId becomes liquidId.
	 */
	private fun LiquidTypeFromJson.toLiquidTypeEntity(): LiquidTypeEntity {
		return LiquidTypeEntity(
			id = 0,
			liquidId = familyId,
			liquidTypeCategoryId = liquidTypeCategoryId,
			hydration = hydration,
			caloriesPer100ml = caloriesIn100Ml,
			fastingAppropriate = fastingAppropriate,
			isSelected = isSelected
		)
	}

	/**
	 * The title resource is looked up from the category id through ApiKeyPrefixLookup.
	 */
	private fun LiquidTypeEntity.toLiquidType(): LiquidType {
		return LiquidType(
			id = id,
			hydration = hydration,
			titleResId = ApiKeyPrefixLookup.findByApiKeyPrefix(liquidTypeCategoryId).titleResId,
			liquidTypeCategoryId = liquidTypeCategoryId,
			caloriesPer100ml = caloriesPer100ml,
			isFastingAppropriate = fastingAppropriate,
			isSelected = isSelected
		)
	}

	/**
	 * The request's unitSystem is not carried into the entity; all other fields are copied
	 * directly.
	 */
	private fun LiquidRequest.toPortionEntity(): PortionEntity {
		return PortionEntity(
			id = id,
			millilitres = millilitres,
			ounces = ounces,
			liquidCategoryId = liquidCategoryId,
			liquidTypeCategoryId = liquidTypeCategoryId,
			isCustom = isCustom,
			isSelected = isSelected,
			portionCategory = portionCategory
		)
	}

	/**
	 * All fields come from the wrapped portion, and unitSystem is the only value taken from the
	 * wrapper itself.
	 */
	private fun PortionWithUnits.toLiquidRequest(): LiquidRequest {
		return LiquidRequest(
			id = this.portion.id,
			millilitres = this.portion.millilitres,
			ounces = this.portion.ounces,
			liquidCategoryId = this.portion.liquidCategoryId,
			liquidTypeCategoryId = this.portion.liquidTypeCategoryId,
			isCustom = this.portion.isCustom,
			unitSystem = this.unitSystem,
			portionCategory = this.portion.portionCategory,
			isSelected = this.portion.isSelected
		)
	}
}
