@file:JvmName("HydrationListSelection")

package app.util2

import app.fasting.events2.HydrationInfo
import hydration.model.LiquidRequest
import hydration.model.LiquidType

/**
 * The item a hydration list starts on (a liquid-type list, or a portion list): with an entry being
 * edited, its liquid type or the portion of its volume; otherwise the item the list has selected,
 * else the first.
 */
fun selectBestItem(info: HydrationInfo?, items: List<*>): Any? {
    val edited = info?.let { entry ->
        items.firstOrNull {
            when (it) {
                is LiquidType -> it.liquidTypeCategoryId == entry.liquidTypeCategory.apiKey
                is LiquidRequest -> it.millilitres.toFloat() == entry.totalVolumeMl
                else -> false
            }
        }
    }
    return edited
        ?: items.firstOrNull { (it as? LiquidType)?.isSelected ?: (it as? LiquidRequest)?.isSelected ?: false }
        ?: items.firstOrNull()
}
