/*
 * Converts network hydration records into HydrationEntry values, matching each API key to an enum
 * constant and parsing the timestamp into the local zone.
 */
package app.progress

import app.pedometer.util.DATE_TIME_FORMATTER
import hydration.model.HydrationEntry
import app.pedometer.util.toLocalZone
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import tech.torravel.fastingapp.data.network.model.HydrationApiModel
import java.time.LocalDateTime

/**
 * Implementing the function type lets callers apply it directly, as in HydrationMapper(items).
 */
object HydrationMapper : (List<HydrationApiModel>) -> List<HydrationEntry> {
    override fun invoke(hydration: List<HydrationApiModel>): List<HydrationEntry> {
        // A family or type with no matching apiKey falls back to WATER or REGULAR_WATER, but a
        // createdAt that DATE_TIME_FORMATTER cannot parse throws and fails the whole list.
        return hydration.map { model: HydrationApiModel ->
            HydrationEntry(
                id = model.id,
                volumeMl = model.volumeMl,
                category = HydrationCategory.entries.find { it.apiKey == model.family }
                    ?: HydrationCategory.WATER,
                subType = HydrationSubtype.entries.find { it.apiKey == model.type }
                    ?: HydrationSubtype.REGULAR_WATER,
                createdAt = LocalDateTime.parse(model.createdAt, DATE_TIME_FORMATTER).toLocalZone()
            )
        }
    }
}
