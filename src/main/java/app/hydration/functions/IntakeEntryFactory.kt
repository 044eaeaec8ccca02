package app.hydration.functions

import kotlin.properties.ReadOnlyProperty
import hydration2.ApiKeyLookup
import hydration2.ApiKeyPrefixLookup
import hydration.model.DailyHistory
import hydration.model.LiquidRequest
import hydration.model.LiquidType
import java.time.LocalDateTime
import kotlin.reflect.KProperty
import units.UnitSystem

class IntakeEntryFactory(
    val index: Int,
    val description: String?,
    val dateTime: LocalDateTime,
    val liquidType: LiquidType,
    val portion: LiquidRequest,
    val units: UnitSystem,
) : ReadOnlyProperty<Any?, DailyHistory> {
    /**
     * Hydration amounts scale the portion by the liquid type's hydration percent, e.g. 90 on 500 ml
     * gives 450 ml. A null description (the entry id) becomes an empty string. The index (the
     * hydration in whole ml) is stored as caloriesBurned, as PortionsDataSource stores it.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        DailyHistory(
            entryId = description ?: "",
            date = dateTime.toLocalDate(),
            time = dateTime.toLocalTime(),
            liquidCategory = ApiKeyLookup.findByApiKey(portion.liquidCategoryId),
            liquidTypeCategory = ApiKeyPrefixLookup.findByApiKeyPrefix(liquidType.liquidTypeCategoryId),
            totalVolumeOz = portion.ounces.toFloat(),
            totalVolumeMl = portion.millilitres.toFloat(),
            hydrationVolumeOz = portion.ounces.toFloat() * (liquidType.hydration / 100),
            hydrationVolumeMl = portion.millilitres.toFloat() * (liquidType.hydration / 100),
            isSynchronized = false,
            caloriesBurned = index,
            units = units,
        )
}
