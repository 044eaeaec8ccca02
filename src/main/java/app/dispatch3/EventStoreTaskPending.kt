package app.dispatch3

import amounts.CustomAmountState
import consent.ConsentConfig
import dates.DateTimes
import app.sync4.DateFormats
import hydration.model.Liquid
import hydration.LiquidState
import hydration.model.LiquidType
import units.UnitSystem

/**
 * Kinds 1 and 2 of EventStoreTask.getValue (consent map, default LiquidState), moved here whole
 * until ConsentConfig, DateTimes, LiquidState and CustomAmountState are in the build; they then
 * move back into EventStoreTask.
 */
abstract class EventStoreTaskPending(val primary: Any?, val tertiary: Any?, val secondary: Any?, val kind: Int) {
    /**
     * Kind 0 builds the offline dialog, kind 1 the consent map, and any other kind a default
     * LiquidState.
     */
    fun getValue(): Any? {
        return when (kind) {
            1 -> {
                val consentConfig = primary as ConsentConfig
                val isSelected = tertiary as Boolean?
                val version = secondary as String?

                val map = hashMapOf<String, Any?>(
                    Pair("updated_at", consentConfig.updatedAt?.let { DateTimes.toUtc(it) }?.let { DateFormats.format(it) } ?: ""),
                    Pair("consent_type", consentConfig.type?.key ?: ""),
                    Pair("highlight_url", consentConfig.highlightUrl),
                )

                // Null values leave the keys out entirely instead of mapping them to null.
                if (isSelected != null) map["is_selected"] = isSelected
                if (version != null) map["version"] = version

                map
            }
            else -> {
                val liquid = primary as Liquid
                val liquidType = tertiary as LiquidType
                val unitSystem = secondary as UnitSystem

                val apiKey = liquid.kind.apiKey
                val name = liquidType.name
                val amountState = CustomAmountState.CUSTOM_AMOUNT_NOT_SET
                // The state starts with zero amounts and no custom amount chosen.
                LiquidState(0, 0.0f, 0.0f, apiKey, name, true, unitSystem, amountState, false)
            }
        }
    }
}
