package app.hydration.functions

import kotlin.properties.ReadOnlyProperty
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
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
     * Water amounts scale the raw amounts by the liquid type's factor, e.g. factor 0.9 on 500 ml
     * gives waterMl 450. A null description becomes an empty string. The index is stored as
     * calories.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        DailyHistory(
            description = description ?: "",
            date = dateTime.toLocalDate(),
            time = dateTime.toLocalTime(),
            category = HydrationCategory.findByApiKey(portion.apiKey),
            subtype = HydrationSubtype.findByApiKeyPrefix(liquidType.prefix),
            ozAmount = portion.oz,
            mlAmount = portion.ml,
            waterOz = portion.oz * liquidType.factor,
            waterMl = portion.ml * liquidType.factor,
            favorite = false,
            calories = index,
            units = units,
        )
}
